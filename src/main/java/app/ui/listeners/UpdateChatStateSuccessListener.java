/*
 * First step of removing a friend, run once an earlier task succeeds. It clears
 * chatrooms_new/<chatroomId>/state by writing null, then hands off to RemoveFriendStepListener on
 * success or FinishOnFailureListener on failure.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public class UpdateChatStateSuccessListener implements OnSuccessListener {
    public final FriendRemovedHandler owner;
    public UpdateChatStateSuccessListener(FriendRemovedHandler fetcher){
        owner = fetcher;
    }

    @Override
    public void onSuccess(Object r) {
        owner.step.activity.database.getReference().
                child(String.format("chatrooms_new/%s/state", owner.step.activity.chatroomId)).
                setValue(null).
                addOnSuccessListener(new RemoveFriendStepListener(this)).
                addOnFailureListener(new FinishOnFailureListener(this));
    }

}
