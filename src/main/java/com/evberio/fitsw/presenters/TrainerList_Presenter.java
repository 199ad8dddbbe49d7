/*
 * Lists the trainers under the signed-in user and deletes one of them. Both requests go through a
 * private send that checks connectivity, shows progress and enqueues a call answered with a
 * TrainerDashboard. The callback dispatches to this presenter's own listener methods, which hide
 * progress and forward to the view. A delete therefore ends with the view receiving the remaining
 * list through validDetailsList, just as a plain listing does.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.ITrainerListFinishListener;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ITrainerListFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The trainers of the signed-in trainer's business; a deletion answers the list that is left. */
public class TrainerList_Presenter implements ITrainerList_Presenter, ITrainerListFinishListener {
    private final ITrainerListFragmentView view;
    private final Context context;

    public TrainerList_Presenter(ITrainerListFragmentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Both requests share this path, so every answer is handled the same way whichever call
     * produced it.
     */
    private void send(Call<TrainerDashboard> call) {
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.noInternetConnection(context.getString(R.string.no_internet));
            return;
        }
        view.showProgress();
        call.enqueue(new Callback<TrainerDashboard>() {
            @Override
            public void onResponse(Call<TrainerDashboard> call, Response<TrainerDashboard> response) {
                TrainerDashboard trainers = response.body();
                if (trainers == null) {
                    // A null body becomes, for example, "Server error 502". A success flag other
                    // than "1" shows the server's message through onInvalidDetails.
                    onError("Server error " + response.code());
                } else if ("1".equals(trainers.getSuccess())) {
                    onValidDetails(trainers);
                } else {
                    onInvalidDetails(trainers.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TrainerDashboard> call, Throwable t) {
                onError(t.getMessage());
            }
        });
    }

    @Override
    public void listTrainerDetail(User user) {
        send(ApiClient.get(context).trainers(user.getDataNoArray().getUserIdNumber()));
    }

    @Override
    public void deleteTrainer(User user, String trainerIdNumber) {
        // No local list is changed here; the view redraws from the list the server sends back.
        send(ApiClient.get(context).deleteTrainer(user.getDataNoArray().getUserIdNumber(), trainerIdNumber));
    }

    @Override
    public void onValidDetails(TrainerDashboard model) {
        view.hideProgress();
        view.validDetailsList(model);
    }

    @Override
    public void onInvalidDetails(String message) {
        view.hideProgress();
        view.inValidDetails(message);
    }

    @Override
    public void onError(String errorMsg) {
        view.hideProgress();
        view.onError(errorMsg);
    }
}
