/*
 * If deleting the reverse friend entry fails, the communicate screen closes without a message, and
 * the first deletion is left as it is.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;

public class FriendRemoverFailureListener implements OnFailureListener {
    public final FriendRemover friendRemover;

    public FriendRemoverFailureListener(FriendRemover friendRemover) {
        this.friendRemover = friendRemover;
    }

    @Override
    public void onFailure(Exception e) {
        friendRemover.activity.finish();
    }
}
