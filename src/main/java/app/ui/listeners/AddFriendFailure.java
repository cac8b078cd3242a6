package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;

public class AddFriendFailure implements g.m.b.c.n.f_2 {
    public final ChatRoomActivity activity;

    public AddFriendFailure(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public void onFailure(Exception e) {
        // Only the loading text reports the failure.
        activity.loadingText.setText("Failed to add Friend, please report the Bug.");
    }
}
