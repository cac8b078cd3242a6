/*
 * Robolectric tests of the messaging service. Messages are built from a Bundle holding the
 * notification title and body keys. Two messages leave a single auto-cancelling notification with
 * id 25256 on its channel, showing the later message's content. A new token that arrives while
 * nobody is signed in writes nothing to the users collection; after an anonymous sign-in, the
 * token is stored in the user's document.
 */
package com.valdaro.strangerchat.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.RemoteMessage;
import com.valdaro.strangerchat.model.PrivatePD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class NewFriendAddedServiceTest {

    /**
     * RemoteMessage reads the notification title and body from these keys.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        data.putString("gcm.notification.title", title);
        data.putString("gcm.notification.body", body);
        return new RemoteMessage(data);
    }

    private static Iterator<QueryDocumentSnapshot> users() {
        Task<QuerySnapshot> users = FirebaseFirestore.getInstance().collection("users").get();
        // Idling lets the query task complete; getResult throws IllegalStateException on a task
        // that has not completed.
        ShadowLooper.idleMainLooper();
        return users.getResult().iterator();
    }

    @Test
    public void aMessagePostsOneNoticeThatTheNextReplaces() {
        NewFriendAddedService service = Robolectric.setupService(NewFriendAddedService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message("Ann", "Hi!"));
        service.onMessageReceived(message("Bob", "Hello"));

        // Both messages use the same id, so the second replaces the first and only one is posted.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notice = shadowOf(manager).getNotification(25256);
        assertEquals("com.valdaro.strangerchatnotify", notice.getChannelId());
        assertEquals("Bob", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello", notice.extras.getString(Notification.EXTRA_TEXT));
        // The mask isolates the auto-cancel bit, so other flags don't affect the check.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notice.flags & Notification.FLAG_AUTO_CANCEL);
    }

    @Test
    public void aNewTokenIsStoredForTheSignedInUserOnly() {
        NewFriendAddedService service = Robolectric.setupService(NewFriendAddedService.class);
        service.onNewToken("token-nobody");
        ShadowLooper.idleMainLooper();
        // No user was signed in, so no document was written.
        assertFalse(users().hasNext());

        FirebaseAuth.getInstance().signInAnonymously();
        ShadowLooper.idleMainLooper();
        service.onNewToken("token-1");
        ShadowLooper.idleMainLooper();
        // Takes the first document in users, which is the only one written here.
        PrivatePD stored = users().next().toObject(PrivatePD.class);
        assertEquals("token-1", stored.token);
    }
}
