/*
 * Fetches a page of a trainer's clients and reports it to an IListDashboardfragmentView. The
 * request is made only when connected, and progress is shown first. The Retrofit callbacks then
 * route through this class's own IListDashboardFinshListner methods, and each one hides progress
 * before calling the view, so every outcome hides it once. Success "1" gives validDetailsList, any
 * other value gives inValidDetails with the server's message, and a null body or a failure gives
 * onError.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.listeners.IListDashboardFinshListner;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IListDashboardfragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class List_Dashboard_Presenter implements IListDashboardPresenter, IListDashboardFinshListner {
    private final IListDashboardfragmentView view;
    private final Context context;

    public List_Dashboard_Presenter(IListDashboardfragmentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void listDetailofUser(User user, String trainer, String page, String search, String sort, String archived) {
        // When offline, the view is told through noInternetConnection and progress is not shown.
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            view.noInternetConnection(context.getString(R.string.no_internet));
            return;
        }
        view.showProgress();
        // The filter strings are passed to the server unchanged; nothing is parsed or checked
        // here.
        ApiClient.get(context).clients(user.getDataNoArray().getUserIdNumber(), trainer, page, search, sort, archived)
                .enqueue(new Callback<ListDashboard>() {
            @Override
            public void onResponse(Call<ListDashboard> call, Response<ListDashboard> response) {
                ListDashboard clients = response.body();
                // Retrofit leaves the body null on a non-2xx status, so the status code, such as
                // 500, is reported instead.
                if (clients == null) {
                    onError("Server error " + response.code());
                } else if ("1".equals(clients.getSuccess())) {
                    onValidDetails(clients);
                } else {
                    onInvalidDetails(clients.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ListDashboard> call, Throwable t) {
                onError(t.getMessage());
            }
        });
    }

    @Override
    public void onValidDetails(ListDashboard model) {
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
