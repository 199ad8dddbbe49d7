/*
 * Sends settings changes and account cancellation for the signed-in user, and reports each answer
 * to one ISettingsListener. Both calls follow the same steps: a missing body reports a server
 * error with the HTTP code, success "1" reports the result, any other value reports the server's
 * message, and a network failure reports the exception message.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.ISettingsListener;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsInteractor {

    /**
     * One field is sent per call, as a key and value pair, with the trainer code sent alongside
     * every change.
     */
    public void sendField(Context context, User user, String key, String value, String trainerCode,
                          final ISettingsListener listener) {
        ApiClient.get(context).settings(user.getDataNoArray().getUserIdNumber(), key, value, trainerCode)
                .enqueue(new Callback<SettingsData>() {
            @Override
            public void onResponse(Call<SettingsData> call, Response<SettingsData> response) {
                SettingsData settings = response.body();
                if (settings == null) {
                    listener.onError("Server error " + response.code());
                } else if ("1".equals(settings.getSuccess())) {
                    listener.onValidDetails(settings);
                } else {
                    listener.onInvalidDetails(settings.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SettingsData> call, Throwable t) {
                listener.onError(t.getMessage());
            }
        });
    }

    /**
     * The server answers cancellation with a User, not SettingsData.
     */
    public void cancelAccount(Context context, User user, final ISettingsListener listener) {
        ApiClient.get(context).cancelAccount(user.getDataNoArray().getUserIdNumber()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User deleted = response.body();
                if (deleted == null) {
                    listener.onError("Server error " + response.code());
                } else if ("1".equals(deleted.getSuccess())) {
                    // The ID and trainer passed on are read from the account the server returns,
                    // not from the user that was sent.
                    listener.onAccountDelete(deleted.getDataNoArray().getUserIdNumber(),
                            deleted.getDataNoArray().getTrainer());
                } else {
                    listener.onInvalidDetails(deleted.getMessage());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                listener.onError(t.getMessage());
            }
        });
    }
}
