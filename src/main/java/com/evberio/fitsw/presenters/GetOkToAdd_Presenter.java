/*
 * Asks the server whether the account may add one more of a type, and reports the answer to an
 * IGetOkToAdd_View. Progress is shown just before the request. The callbacks go through this
 * class's own IOkToAddListener methods, and each one hides progress before telling the view, so
 * every outcome hides it exactly once. Success "1" goes to onValidLimit, any other body to
 * onInvalidLimit, and a null body or a failure to onError.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.IOkToAddListener;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAdd_View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks the server whether the account's plan allows one more; the server decides. */
public class GetOkToAdd_Presenter implements IGetOkToAddPresenter, IOkToAddListener {
    private final IGetOkToAdd_View view;
    private final Context context;

    public GetOkToAdd_Presenter(IGetOkToAdd_View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getOkToAdd(User user, String type) {
        // When offline, the view is told through noInternetConnection and progress is never shown,
        // so nothing needs hiding.
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.noInternetConnection(context.getString(R.string.no_internet));
            return;
        }
        view.showProgress();
        ApiClient.get(context).okToAdd(user.getDataNoArray().getUserIdNumber(), type).enqueue(new Callback<GetOkToAddData>() {
            @Override
            public void onResponse(Call<GetOkToAddData> call, Response<GetOkToAddData> response) {
                GetOkToAddData limit = response.body();
                // Retrofit leaves the body null on a non-2xx status; for example a 403 becomes
                // "Server error 403".
                if (limit == null) {
                    onError("Server error " + response.code());
                } else if ("1".equals(limit.getSuccess())) {
                    onValidLimit(limit);
                } else {
                    onInvalidLimit(limit.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GetOkToAddData> call, Throwable t) {
                onError(t.getMessage());
            }
        });
    }

    @Override
    public void onValidLimit(GetOkToAddData model) {
        view.hideProgress();
        view.onValidLimit(model);
    }

    @Override
    public void onInvalidLimit(String message) {
        view.hideProgress();
        view.onInvalidLimit(message);
    }

    @Override
    public void onError(String errorMsg) {
        view.hideProgress();
        view.onError(errorMsg);
    }
}
