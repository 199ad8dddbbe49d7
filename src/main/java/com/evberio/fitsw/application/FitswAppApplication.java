/*
 * Keeps the app's process-wide state for messaging: a main-thread Handler and a notifier that
 * onCreate builds, along with its channel. While started, one self-rescheduling task asks the
 * server every 30 seconds for the signed-in user's latest messages. For each conversation it looks
 * at the last entry and shows a notification when that entry is flagged as new. Stopping cancels
 * the pending task and clears the notifications shown.
 */
package com.evberio.fitsw.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.ApiClient;
import com.evberio.fitsw.notifications.MessagesNotification;
import com.evberio.fitsw.utils.PrefManger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app; runs the messaging service that the settings turn on: while on, it asks the server
 * for the signed-in user's newest messages and shows each new one as a notification.
 */
public class FitswAppApplication extends Application {
    /**
     * Delay between checks: 30000 ms is 30 seconds.
     */
    private static final long MESSAGES_INTERVAL_MS = 30000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MessagesNotification messagesNotification;

    private final Runnable checkMessages = new Runnable() {
        @Override
        public void run() {
            // The user is read again on every run, so signing out or in takes effect at the next
            // check without restarting the loop.
            User user = PrefManger.getInstance(FitswAppApplication.this).getUser();
            if (user != null) {
                ApiClient.get(FitswAppApplication.this).lastMessages(user.getDataNoArray().getUserIdNumber())
                        .enqueue(new Callback<LastMessageData>() {
                    @Override
                    public void onResponse(Call<LastMessageData> call, Response<LastMessageData> response) {
                        LastMessageData messages = response.body();
                        if (messages != null && "1".equals(messages.getSuccess()) && messagesNotification != null) {
                            for (List<LastMessageData.MessageDetails> conversation : messages.getData()) {
                                // The last element of each conversation list is the one treated as
                                // newest.
                                LastMessageData.MessageDetails newest = conversation.get(conversation.size() - 1);
                                if ("1".equals(newest.getNewMessageFlag())) {
                                    messagesNotification.showNotification(newest);
                                }
                            }
                        }
                    }

                    // A failed call is dropped; the next run 30 seconds later asks again.
                    @Override
                    public void onFailure(Call<LastMessageData> call, Throwable t) {
                    }
                });
            }
            // Rescheduling runs whether or not a user is signed in, so the loop keeps going until
            // stopMessagingService removes it.
            handler.postDelayed(this, MESSAGES_INTERVAL_MS);
        }
    };

    public static FitswAppApplication get(Context context) {
        return (FitswAppApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        messagesNotification = new MessagesNotification(this);
        messagesNotification.createNotificationChannel();
    }

    public void startMessagingService() {
        // Removing any pending run first means repeated starts keep a single loop instead of
        // stacking several.
        handler.removeCallbacks(checkMessages);
        handler.post(checkMessages);
    }

    public void stopMessagingService() {
        handler.removeCallbacks(checkMessages);
        if (messagesNotification != null) {
            messagesNotification.removeNotifications();
        }
    }
}
