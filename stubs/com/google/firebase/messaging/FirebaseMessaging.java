/* Stand-in for Firebase Cloud Messaging's FirebaseMessaging: one registration token per app install. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    /**
     * A new random token for each instance, where FCM keeps one token across restarts.
     */
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseMessaging getInstance() {
        return FirebaseApp.getInstance().component(FirebaseMessaging.class, FirebaseMessaging::new);
    }

    public Task<String> getToken() {
        return FirebaseApp.run(() -> token);
    }
}
