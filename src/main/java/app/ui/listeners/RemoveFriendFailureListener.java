package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;

/**
 * Failure handler for the final removal write; it still closes the chat room.
 */
public class RemoveFriendFailureListener implements g.m.b.c.n.f_2 {
    public final RemoveFriendStepListener wrapper;
    public RemoveFriendFailureListener(RemoveFriendStepListener fetcher){
        wrapper = fetcher;
    }

    @Override
    public void onFailure(Exception e) {
        FriendRemovedHandler owner = wrapper.owner.owner;
        ChatRoomActivity activity1 = owner.step.activity;
        activity1.finish();
    }
}
