/*
 * Second step of removing a friend: after the state node is cleared, it clears
 * chatrooms_new/<chatroomId>/users by writing null.
 */
package app.ui.listeners;

import android.util.Log;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class RemoveFriendStepListener implements OnSuccessListener {
    public final UpdateChatStateSuccessListener owner;
    public RemoveFriendStepListener(UpdateChatStateSuccessListener fetcher){
        owner = fetcher;
    }

    @Override
    public void onSuccess(Object r) {
        Log.d("StrangerChat", "onSuccess: removed friend");
        FriendRemovedHandler owner = this.owner.owner;
        FriendEntryRemovedListener step = owner.step;
        ChatRoomActivity activity = step.activity;
        // For chatroomId "abc" the path is chatrooms_new/abc/users. Both follow-up listeners get
        // this object so they can climb back to the activity: success reports and closes, failure
        // only closes.
        activity.database.getReference().
                child(String.format("chatrooms_new/%s/users", activity.chatroomId)).
                setValue(null).
                addOnSuccessListener(new RemoveFriendSuccessListener(this)).
                addOnFailureListener(new RemoveFriendFailureListener(this));
    }
}
