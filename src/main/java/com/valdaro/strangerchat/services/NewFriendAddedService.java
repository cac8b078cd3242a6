/*
 * Receives push messages and turns each into a high-priority local notification, and stores
 * refreshed messaging tokens for the signed-in user. onMessageReceived reads the title and body
 * from the message's notification part, makes sure the channel exists on Android 8 and later, then
 * posts under one fixed id. onNewToken writes the token to the user's Firestore document only when
 * someone is signed in.
 */
package com.valdaro.strangerchat.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.model.PrivatePD;

public class NewFriendAddedService extends FirebaseMessagingService {

    public static final int NO_ID = 0;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        String category="Notification";
        // Requires a notification payload, because getNotification() returns null for data-only
        // messages.
        String body = remoteMessage.getNotification().body;
        String title = remoteMessage.getNotification().title;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final String channelId = "com.valdaro.strangerchatnotify";
        // Channels exist only from API 26; creating one with an id that already exists is allowed
        // and does not fail.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    channelId, category, NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setDescription("New Message");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(notificationChannel);
        }


        // The channel id is passed on older versions as well, where NotificationCompat ignores it.
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setAutoCancel(true);
        // DEFAULT_ALL's DEFAULT_LIGHTS bit also sets FLAG_SHOW_LIGHTS.
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        // Older versions use this priority where newer ones use the channel importance.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setCategory("msg");
        notificationBuilder.setSubText("New Message");
        // With the fixed id 25256, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(25256, notificationBuilder.build());



    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Without a signed-in user there is no document path, so the token is not stored.
        if(FirebaseAuth.getInstance().currentUser!=null) {
            // set() without merge replaces the whole users/<uid> document with only the token
            // field, and the listener ignores the outcome.
            FirebaseFirestore.getInstance().document("users/" +
                    FirebaseAuth.getInstance().currentUser.getUid()).set(new PrivatePD(token))
                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> { });
        }
    }
}
