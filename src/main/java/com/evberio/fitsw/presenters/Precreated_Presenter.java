/*
 * Asks the server to add its pre-made foods to a user's list and reports the outcome to the view.
 * The Retrofit callback routes through this class's own listener methods, which forward to the
 * view, and no progress indicator is shown. The view has only two outcomes, so no internet, a
 * rejection and a network or server error all reach onInvalidData as a message.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.IPrecreatedListener;
import com.evberio.fitsw.model.PrecreatedData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPrecreatedView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Has the server copy its ready-made foods into the user's list. */
public class Precreated_Presenter implements IPrecreated_Presenter, IPrecreatedListener {
    private final IPrecreatedView view;
    private final Context context;

    public Precreated_Presenter(IPrecreatedView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getPrecreatedFoods(User user) {
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            // The no-internet message goes to onInvalidData, since this view has no
            // noInternetConnection.
            view.onInvalidData(context.getString(R.string.no_internet));
            return;
        }
        // The request carries only the user's id number. The answer arrives later in the callback
        // below.
        ApiClient.get(context).precreatedFoods(user.getDataNoArray().getUserIdNumber()).enqueue(new Callback<PrecreatedData>() {
            @Override
            public void onResponse(Call<PrecreatedData> call, Response<PrecreatedData> response) {
                PrecreatedData added = response.body();
                if (added == null) {
                    // This calls the presenter's own onError, so an HTTP 404 with no body reaches
                    // the view as "Server error 404".
                    onError("Server error " + response.code());
                } else if ("1".equals(added.getSuccess())) {
                    onValidData(added);
                } else {
                    onInvalidData(added.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PrecreatedData> call, Throwable t) {
                onError(t.getMessage());
            }
        });
    }

    @Override
    public void onValidData(PrecreatedData data) {
        view.onValidData(data);
    }

    @Override
    public void onInvalidData(String message) {
        view.onInvalidData(message);
    }

    @Override
    public void onError(String errorMsg) {
        // Errors land in the same view method as rejections, so the view cannot tell them apart.
        view.onInvalidData(errorMsg);
    }
}
