/*
 * Builds and posts Android notifications for incoming chat messages. showNotification derives a
 * notification id from the digits of the message timestamp and skips any id this instance has
 * already posted. It then starts a Glide load of the sender's avatar and posts a notification
 * whose tap opens HomeScreen with the sender's details. If the avatar arrives after posting, the
 * callback reposts the same id with the image. The NotificationManager field is set by
 * createNotificationChannel or showNotification, and both the avatar callback and
 * removeNotifications rely on it.
 */
package com.evberio.fitsw.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.PrefManger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MessagesNotification {

    private static final int NOTIFICATION_ID = 69874;
    private NotificationManager notificationManager;
    private Notification notification;
    private Context context;

    /**
     * Supplies fallback ids when the timestamp cannot be parsed, starting at 50000 and rising by
     * one per call. The counter belongs to each instance, so a new instance starts again at 50000.
     */
    int uniqueIdIter = 50000;
    int getUniqueId() {
        return uniqueIdIter++;
    }
    /**
     * Holds the ids this instance has already posted. A message whose derived id is in this list
     * is dropped without a notification.
     */
    private List<Integer> uniqueIdentifiers = new ArrayList<>();

    public MessagesNotification(Context context) {
        this.context = context;
    }

    public void showNotification(LastMessageData.MessageDetails messageDetails) {
        User userDetails = PrefManger.getInstance(context).getUser();
        // Line-break tags in the message text become real newlines for the expanded BigTextStyle
        // view.
        String message = messageDetails.getMessage().replaceAll("<br />","\n");
        String title = messageDetails.getSenderName();
        // A missing sender name falls back to the app name string.
        title = title == null ? context.getResources().getString(R.string.fitsw) : title;
        String newId = messageDetails.getDateTime();
        // Notification id is derived from the digits of the message timestamp
        int numberVal = message.isEmpty() ? 0 : Character.getNumericValue(message.charAt(0));
        // Keeps only the digits, drops the first four, then subtracts the numeric value of the
        // message's first character. For example, timestamp digits 12345678 leave 5678. A message
        // starting with 3 gives id 5675, a leading 'a' (value 10) gives 5668, a leading space
        // (value -1) gives 5679, and an empty message subtracts 0.
        String strippedNewId = newId.replaceAll("[^0-9]", "").substring(4);
        Integer result;
        try {
            result = Integer.parseInt(strippedNewId);
            result = result - numberVal;
        } catch (NumberFormatException ne) {
            Log.e("Throwable - Int", "Exception converting from String to Int "+ne.getStackTrace());
            // An empty remainder, a value beyond int range or any other parse failure ends up here
            // and takes the next fallback id.
            result = getUniqueId();
        }
        // Duplicate guard: an id already seen by this instance counts as already posted, so
        // nothing is shown or recorded.
        if (uniqueIdentifiers != null && uniqueIdentifiers.contains(result)) return;
        final int notificationId = result;
        // One-element arrays let the anonymous Glide target read and write these values, because
        // captured locals must be effectively final. shown holds the builder once it exists, so a
        // late avatar can reuse it.
        final NotificationCompat.Builder[] shown = new NotificationCompat.Builder[1];
        String senderIDNumber = messageDetails.getSenderIDNumber();
        String senderName = messageDetails.getSenderName();
        String senderUri = messageDetails.getSenderProfilePic();
        final Bitmap[] sendersAvatar = new Bitmap[1];
        // The avatar may arrive before or after the builder is made. If it comes first,
        // sendersAvatar is set in time for setLargeIcon below; if later, onResourceReady reposts.
        // If the load fails, the notification keeps no large icon.
        GlideApp.with(context).load(Uri.parse(senderUri)).into(new Target<Drawable>() {
            @Override
            public void onStart() {}

            @Override
            public void onStop() {}

            @Override
            public void onDestroy() {}

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {}

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) { }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The resource is cast to BitmapDrawable to get the Bitmap that setLargeIcon
                // takes.
                Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
                sendersAvatar[0] = bitmap;
                if (shown[0] != null) { // already shown before the avatar came: show it with the avatar
                    // Uses the same tag and id as the first post, so the system replaces that
                    // notification instead of adding a second one.
                    notificationManager.notify("MESSAGES_NOTIFICATION_TAG", notificationId, shown[0].setLargeIcon(bitmap).build());
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {}

            @Override
            public void getSize(@NonNull SizeReadyCallback cb) {
                // SIZE_ORIGINAL asks Glide for the image at its full size rather than one fitted
                // to a view.
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void removeCallback(@NonNull SizeReadyCallback cb) {}

            @Nullable
            @Override
            public Request getRequest() { return null; }

            @Override
            public void setRequest(@Nullable Request request) {}
        });
        // Tapping opens HomeScreen with the current user and the sender's id, name and avatar
        // address in the extras.
        Intent intent = new Intent(context, HomeScreen.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", userDetails);
        bundle.putString("client_id", senderIDNumber);
        bundle.putString("client_name", senderName);
        bundle.putString("client_avatar", senderUri);
        intent.putExtras(bundle);
        // The derived id doubles as the request code, so each notification gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras if a matching one already
        // exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, result, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id must equal the one registered in createNotificationChannel. setAutoCancel
        // dismisses the notification on tap, setLocalOnly keeps it off bridged devices, and
        // setGroup bundles message notifications together.
        shown[0] =
                new NotificationCompat.Builder(context, "com.evberio.fitsw.messages.identifier")
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.app_icon)
                        .setLargeIcon(sendersAvatar[0])
                        .setShowWhen(true)
                        .setColor(context.getResources().getColor(R.color.app_base_color))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setLocalOnly(true)
                        .setGroup("com.evberio.fitsw.FITSW_MESSAGES");
        notification = shown[0].build();
        if (result == null) result = new Random().nextInt();
        if (notification != null && result != null) {
            // The manager is fetched here so the avatar callback and removeNotifications can use
            // it later.
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify("MESSAGES_NOTIFICATION_TAG", result, notification);
        }
        // Recorded after posting so the guard above skips a repeat of this id.
        uniqueIdentifiers.add(result);
    }

    /**
     * Does nothing until a manager has been obtained. cancelAll clears every notification this app
     * has posted, including those posted through other instances.
     */
    public void removeNotifications() {
        if (notificationManager != null) {
            notificationManager.cancel("MESSAGES_NOTIFICATION_TAG", MessagesNotification.NOTIFICATION_ID);
            notificationManager.cancelAll();
        }
    }

    /**
     * On API 26 and later a notification is only shown if its channel exists, so call this before
     * showNotification. Re-registering an existing id only updates its name and description. Below
     * API 26 this does nothing, and the builder's channel id is ignored.
     */
    public void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.fitsw);
            String description = context.getString(R.string.fitsw_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("com.evberio.fitsw.messages.identifier", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
