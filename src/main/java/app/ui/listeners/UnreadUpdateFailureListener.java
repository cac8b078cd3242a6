/*
 * Failure callback for an unread count update that only logs the exception message. The activity
 * passed to the constructor is not kept.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.valdaro.strangerchat.ChatRoomActivity;

public class UnreadUpdateFailureListener implements OnFailureListener {
    public UnreadUpdateFailureListener(ChatRoomActivity activity) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("StrangerChat", "onFailed: unread updated FAILED : " + e.getMessage());
    }
}
