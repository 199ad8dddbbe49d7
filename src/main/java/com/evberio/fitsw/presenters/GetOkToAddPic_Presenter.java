/*
 * Asks the server whether a picture or comparison may be added for a client, and reports the
 * answer to an IGetOkToAddPic_View. The Retrofit callbacks route through this class's own
 * IOkToAddPicListener methods, which forward to the view. No connection, a null body, a refusal
 * and a transport failure all reach the view through onInvalidLimit. No progress indicator is
 * shown or hidden.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.IOkToAddPicListener;
import com.evberio.fitsw.model.GetOkToAddPicData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAddPic_View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks the server whether the plan allows one more picture or comparison of the client. */
public class GetOkToAddPic_Presenter implements IGetOkToAddPicPresenter, IOkToAddPicListener {
    private final IGetOkToAddPic_View view;
    private final Context context;

    public GetOkToAddPic_Presenter(IGetOkToAddPic_View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getOkToAddPic(User user, String clientId, String type) {
        // When offline, the no_internet text is sent as if it were a refusal and nothing is
        // enqueued.
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.onInvalidLimit(context.getString(R.string.no_internet));
            return;
        }
        ApiClient.get(context).okToAddPic(user.getDataNoArray().getUserIdNumber(), clientId, type)
                .enqueue(new Callback<GetOkToAddPicData>() {
            @Override
            public void onResponse(Call<GetOkToAddPicData> call, Response<GetOkToAddPicData> response) {
                GetOkToAddPicData limit = response.body();
                if (limit == null) {
                    onError("Server error " + response.code());
                } else if ("1".equals(limit.getSuccess())) {
                    onValidLimit(limit);
                } else {
                    onInvalidLimit(limit.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GetOkToAddPicData> call, Throwable t) {
                onError(t.getMessage());
            }
        });
    }

    @Override
    public void onValidLimit(GetOkToAddPicData model) {
        view.onValidLimit(model);
    }

    @Override
    public void onInvalidLimit(String message) {
        view.onInvalidLimit(message);
    }

    /**
     * Errors use the same view method as refusals, so the view cannot tell them apart by which
     * method is called.
     */
    @Override
    public void onError(String errorMsg) {
        view.onInvalidLimit(errorMsg);
    }
}
