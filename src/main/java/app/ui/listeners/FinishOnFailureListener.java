/*
 * Closes the chat room when clearing the chat room's state node fails. The exception is ignored.
 * The activity is reached by walking from the wrapped UpdateChatStateSuccessListener through its
 * FriendRemovedHandler owner and that handler's step.
 */
package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class FinishOnFailureListener implements OnFailureListener {
    public final UpdateChatStateSuccessListener wrapper;
    public FinishOnFailureListener(UpdateChatStateSuccessListener fetcher){
        wrapper = fetcher;
    }

    @Override
    public void onFailure(Exception e) {
        FriendRemovedHandler owner = wrapper.owner;
        FriendEntryRemovedListener step = owner.step;
        ChatRoomActivity activity = step.activity;
        activity.finish();
    }
}
