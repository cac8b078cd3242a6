package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class CreateChatroomFailure implements OnFailureListener {
    public final ChatRoomActivity activity;

    public CreateChatroomFailure(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public final void onFailure(Exception e) {
        // Only the loading text reports the failure; the screen stays on the loading view.
        activity.loadingText.setText("Failed to create Chatroom, please report the Bug.");
    }
}
