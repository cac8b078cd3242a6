/*
 * Last step after both friend entries are deleted: it shows a User removed toast and closes the
 * communicate screen held by the FriendRemover.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public class RemoveUserSuccessListener implements OnSuccessListener {
    public final FriendRemover friendRemover;

    public RemoveUserSuccessListener(FriendRemover friendRemover) {
        this.friendRemover = friendRemover;
    }

    @Override
    public void onSuccess(Object o) {
        Toast.makeText(friendRemover.activity, "User removed", Toast.LENGTH_LONG).show();
        friendRemover.activity.finish();
    }
}
