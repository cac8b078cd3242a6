package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class AddFriendFailure implements OnFailureListener {
    public final ChatRoomActivity activity;

    public AddFriendFailure(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public void onFailure(Exception e) {
        // Only the loading text reports the failure.
        activity.loadingText.setText("Failed to add Friend, please report the Bug.");
    }
}
