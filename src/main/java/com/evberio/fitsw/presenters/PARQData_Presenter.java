/*
 * Loads and saves a client's PAR-Q data over the API. Both requests go through one private send
 * that checks connectivity, shows progress and enqueues the Retrofit call. Each answer hides
 * progress first. A missing body becomes a server-error message with the HTTP code, and a success
 * flag other than "1" goes to invalidData. Only loads pass a good answer on to validData.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.PARQData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPARQDataFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PARQData_Presenter implements IPARQData_Presenter {
    private final IPARQDataFragmentView view;
    private final Context context;

    public PARQData_Presenter(IPARQDataFragmentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /** Sends the call; a good answer goes to the view only when showIt (a saved field needs no redraw). */
    private void send(Call<PARQData> call, final boolean showIt) {
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.noInternetConnection(context.getString(R.string.no_internet));
            return;
        }
        view.showProgress();
        call.enqueue(new Callback<PARQData>() {
            @Override
            public void onResponse(Call<PARQData> call, Response<PARQData> response) {
                view.hideProgress();
                PARQData parq = response.body();
                // response.body() is null for a non-2xx status, so a 500 with no body shows
                // "Server error 500".
                if (parq == null) {
                    view.onError("Server error " + response.code());
                } else if (!"1".equals(parq.getSuccess())) {
                    view.invalidData(parq.getMessage());
                } else if (showIt) {
                    view.validData(parq);
                }
            }

            @Override
            public void onFailure(Call<PARQData> call, Throwable t) {
                view.hideProgress();
                view.onError(t.getMessage());
            }
        });
    }

    @Override
    public void getPARQDataUser(User user, Context context, String clientId, String parqId) {
        // The Context argument, not the field, builds the API client. The field still serves the
        // connectivity check and messages in send.
        send(ApiClient.get(context).parq(user.getDataNoArray().getUserIdNumber(), clientId, parqId), true);
    }

    @Override
    public void sendPARQDataField(User user, Context context, String clientId, String field, String value, String table) {
        // false: a saved field gives the view no validData, only progress and any rejection or
        // error.
        send(ApiClient.get(context).saveParq(user.getDataNoArray().getUserIdNumber(), clientId, field, value, table), false);
    }
}
