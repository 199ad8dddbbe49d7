/*
 * Reads and saves a client's diet for a date. Both calls go through send, which turns the server's
 * ViewDietItems answer into exactly one listener call: no body gives onError with the HTTP code,
 * success "1" gives the items, any other value gives the server's message, and a network failure
 * gives the exception message.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IViewDietFinshListner;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.network.ApiClient;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A client's diet for a date (clientId "favorite": the trainer's favourites): read and save. */
public class DietInteractor {

    public void load(Context context, User user, String clientId, String date, IViewDietFinshListner listener) {
        send(ApiClient.get(context).diet(user.getDataNoArray().getUserIdNumber(), clientId, date), listener);
    }

    public void save(Context context, User user, String clientId, String date, List<ViewDietItems.Detail_item> items,
                     IViewDietFinshListner listener) {
        // The items are sent as a single JSON string serialised by Gson, and the saved diet comes
        // back in the same shape as a load.
        send(ApiClient.get(context).saveDiet(user.getDataNoArray().getUserIdNumber(), clientId, date,
                new Gson().toJson(items)), listener);
    }

    private void send(Call<ViewDietItems> call, final IViewDietFinshListner listener) {
        call.enqueue(new Callback<ViewDietItems>() {
            @Override
            public void onResponse(Call<ViewDietItems> call, Response<ViewDietItems> response) {
                ViewDietItems diet = response.body();
                if (diet == null) {
                    // A missing body, for example from an error status, is reported as "Server
                    // error" followed by the code.
                    listener.onError("Server error " + response.code());
                } else if ("1".equals(diet.getSuccess())) {
                    listener.onValidDetails_Item(diet);
                } else {
                    listener.onInvalidDetails_Item(diet.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ViewDietItems> call, Throwable t) {
                listener.onError(t.getMessage());
            }
        });
    }
}
