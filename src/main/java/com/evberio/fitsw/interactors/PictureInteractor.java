/*
 * Sends any picture request the caller has built and reports the ListClientPicture answer. The
 * listener receives the pictures when the success flag is "1", the server's message for any other
 * value, and an error with the HTTP code when there is no body or the exception message when the
 * call fails.
 */
package com.evberio.fitsw.interactors;

import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.ListClientPicture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sends a picture call; the server answers each with the pictures it concerns. */
public class PictureInteractor {

    /**
     * The Call arrives ready-built, so one callback serves every picture endpoint; each Call
     * object can be enqueued once.
     */
    public void send(Call<ListClientPicture> call, final IUserPictureFinishListener listener) {
        call.enqueue(new Callback<ListClientPicture>() {
            @Override
            public void onResponse(Call<ListClientPicture> call, Response<ListClientPicture> response) {
                ListClientPicture pictures = response.body();
                if (pictures == null) {
                    listener.onError("Server error " + response.code());
                } else if ("1".equals(pictures.getSuccess())) {
                    listener.onValidDetails(pictures);
                } else {
                    listener.onInvalidDetails(pictures.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ListClientPicture> call, Throwable t) {
                listener.onError(t.getMessage());
            }
        });
    }
}
