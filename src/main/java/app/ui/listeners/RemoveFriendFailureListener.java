/*
 * Closes the chat room when removing its users node fails. The activity is reached through the
 * step listener's owner chain, and the exception itself is ignored.
 */
package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class RemoveFriendFailureListener implements OnFailureListener {
    public final RemoveFriendStepListener wrapper;
    public RemoveFriendFailureListener(RemoveFriendStepListener fetcher){
        wrapper = fetcher;
    }

    @Override
    public void onFailure(Exception e) {
        FriendRemovedHandler owner = wrapper.owner.owner;
        ChatRoomActivity activity = owner.step.activity;
        activity.finish();
    }
}
