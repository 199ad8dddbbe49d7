/*
 * Sends a trainer's name, email and phone to the server for the signed-in user, then reports the
 * outcome through ITrainerDetailFinishListener. The request runs asynchronously, and Retrofit
 * calls exactly one of onResponse or onFailure per request. Because ApiClient posts callbacks to
 * the main looper, the listener is called on the UI thread.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.ITrainerDetailFinishListener;
import com.evberio.fitsw.model.TrainerAddUpdateDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerDetailInteractor {

    /** Adds a trainer to the user's business (trainerId "") or saves one's details. */
    public void save(Context context, User user, String trainerId, String name, String email, String phone,
                     final ITrainerDetailFinishListener listener) {
        // The user must carry UserData, because its userIdNumber is sent as the user_id_number
        // form field.
        ApiClient.get(context).saveTrainer(user.getDataNoArray().getUserIdNumber(), trainerId, name, email, phone)
                .enqueue(new Callback<TrainerAddUpdateDashboard>() {
            @Override
            public void onResponse(Call<TrainerAddUpdateDashboard> call, Response<TrainerAddUpdateDashboard> response) {
                TrainerAddUpdateDashboard saved = response.body();
                // Retrofit leaves body() null for a non-2xx reply, so an HTTP error such as a 500
                // reaches the listener as "Server error 500".
                if (saved == null) {
                    listener.onError("Server error " + response.code());
                } else if ("1".equals(saved.getSuccess())) {
                    listener.onValidDetails(saved, saved.getMessage());
                } else {
                    listener.onInvalidDetails(saved.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TrainerAddUpdateDashboard> call, Throwable t) {
                listener.onError(t.getMessage());
            }
        });
    }
}
