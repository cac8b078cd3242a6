package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;

public class FriendAddFailureListener implements OnFailureListener {
    public final FriendChatInfoSuccessListener parent;

    public FriendAddFailureListener(FriendChatInfoSuccessListener parent) {this.parent=parent;}
    @Override
    public void onFailure(Exception e) {
        // Same message as AddFriendFailure.
        parent.activity.loadingText.setText("Failed to add Friend, please report the Bug.");
    }
}
