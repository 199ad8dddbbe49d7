/*
 * Signs a user in by email and password and reports the result to the listener. No body means a
 * server error with the HTTP code. Success "1" with user data means a valid login, while any other
 * answer is an invalid login carrying the server's message.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.ILoginFinishListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginInteractor {

    public void login(Context context, String email, String password, final ILoginFinishListener listener) {
        ApiClient.get(context).login(email, password).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.body();
                if (user == null) {
                    listener.onError("Server error " + response.code());
                } else if ("1".equals(user.getSuccess()) && user.getDataNoArray() != null) {
                    listener.onValidLogin(user);
                } else {
                    listener.onInvalidLogin(user.getMessage());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Network and parsing failures arrive here and pass on the exception message.
                listener.onError(t.getMessage());
            }
        });
    }
}
