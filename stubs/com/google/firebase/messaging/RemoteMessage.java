/* Stand-in for Firebase Cloud Messaging's RemoteMessage, read from the message's data bundle. */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part. */
    public Notification getNotification() {
        // Never null here; FCM gives null when the message has no notification part.
        return new Notification(bundle.getString("gcm.notification.body"), bundle.getString("gcm.notification.title"));
    }

    public static class Notification {
        /** Body and title. */
        public final String body, title;

        Notification(String body, String title) {
            this.body = body;
            this.title = title;
        }
    }
}
