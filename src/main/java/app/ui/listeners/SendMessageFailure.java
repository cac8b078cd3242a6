package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class SendMessageFailure implements OnFailureListener {
    public final ChatRoomActivity activity;

    public SendMessageFailure(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public final void onFailure(Exception e) {
        // Only the loading text reports the failure.
        activity.loadingText.setText("Failed to Send Message, please report the Bug.");
    }
}
