package app.ui.listeners;

import android.widget.Toast;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Last step of the remove-friend chain, run after this user is removed from the friend's table; it
 * then clears the shared chatroom's messages.
 */
public class FriendRemovedHandler implements OnSuccessListener<Void> {
    public final FriendEntryRemovedListener step;

    public FriendRemovedHandler(FriendEntryRemovedListener step) {this.step=step;}
    @Override
    public void onSuccess(Void aVoid) {
        Toast.makeText(step.activity,"Friend removed",Toast.LENGTH_LONG).show();
        //clear the messages of the chatroom
        step.activity.database.getReference().child("chatrooms_new/"+step.activity.chatroomId+"/messages").setValue(null)
                .addOnSuccessListener(new UpdateChatStateSuccessListener(this)).addOnFailureListener(new FinishHostOnFailureListener(this));
    }
}
