package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs after the friend is removed from this user's table; next it removes this user from the
 * friend's table.
 */
public class FriendEntryRemovedListener implements OnSuccessListener<Void> {
    public final ChatRoomActivity activity;
    public final String friendUid;

    public FriendEntryRemovedListener(ChatRoomActivity activity, String friendUid) {
        this.activity=activity;
        this.friendUid=friendUid;
    }

    /**
     * Writing null to friends/<friendUid>/<own uid> deletes that entry. Success goes to
     * FriendRemovedHandler and failure to FinishActivityOnFailureListener. activity.currentUser
     * must be set.
     */
    @Override
    public void onSuccess(Void aVoid) {
        //remove current user from the friend's table
        activity.database.getReference().child("friends/"+friendUid+"/"+activity.currentUser.getUid()).setValue(null)
                .addOnSuccessListener(new FriendRemovedHandler(this)).addOnFailureListener(new FinishActivityOnFailureListener(this));
    }
}
