/*
 * Sends a profile request for the signed-in user with a caller-chosen action and reports the
 * ProfileData answer. A missing body or a failed call becomes onError, success "1" gives the
 * profile together with the server's message, and any other value gives that message alone.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IProfileFinshListner;
import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileInteractor {

    /**
     * The action string is passed to the server unchanged; the user's ID is taken from the
     * signed-in user's data.
     */
    public void profile(Context context, User user, String action, final IProfileFinshListner listener) {
        ApiClient.get(context).profile(user.getDataNoArray().getUserIdNumber(), action).enqueue(new Callback<ProfileData>() {
            @Override
            public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
                ProfileData profile = response.body();
                if (profile == null) {
                    listener.onError("Server error " + response.code());
                } else if ("1".equals(profile.getSuccess())) {
                    // The message goes along with a successful profile too, so the caller can show
                    // the server's confirmation.
                    listener.onValidProfileDetails(profile, profile.getMessage());
                } else {
                    listener.onInvalidProfileDetails(profile.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ProfileData> call, Throwable t) {
                listener.onError(t.getMessage());
            }
        });
    }
}
