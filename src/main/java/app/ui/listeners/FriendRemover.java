/*
 * Second half of removing a friendship in both directions. After this user's own entry is deleted,
 * it deletes the reverse entry, this user's uid under the friend's list, by writing null. Either
 * outcome closes the screen, through RemoveUserSuccessListener or FriendRemoverFailureListener.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.valdaro.strangerchat.CommunicateActivity;

public class FriendRemover implements OnSuccessListener {
    public final CommunicateActivity activity;
    public final String friendId;

    public FriendRemover(CommunicateActivity activity, String friendId) {
        this.activity = activity;
        this.friendId = friendId;
    }

    @Override
    public void onSuccess(Object o) {
        activity.database.getReference()
                .child("friends/" + friendId + "/" + FirebaseAuth.getInstance().currentUser.getUid())
                .setValue(null)
                .addOnSuccessListener(new RemoveUserSuccessListener(this))
                .addOnFailureListener(new FriendRemoverFailureListener(this));
    }
}
