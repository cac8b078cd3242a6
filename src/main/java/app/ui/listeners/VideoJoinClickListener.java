/*
 * Join button handler for a room's video call. It sets this user's flag under the room's video
 * node to true, keeps that reference on the activity and opens the call screen for the room.
 */
package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.ChatRoomActivity;

public final class VideoJoinClickListener implements View.OnClickListener {
    public final ChatRoomActivity activity;
    public final String chatRoomId;

    public VideoJoinClickListener(ChatRoomActivity activity, String chatRoomId) {
        this.activity = activity;
        this.chatRoomId = chatRoomId;
    }

    @Override
    public final void onClick(View view) {
        // The caller waits for this user's own video flag before following into the call.
        activity.videoStateRef = activity.database.getReference().child("chatrooms_new/" + chatRoomId + "/video/" + activity.currentUser.getUid());
        // The write is not awaited, so the call screen opens even before the flag has reached the
        // server.
        activity.videoStateRef.setValue(true);
        activity.openVideoCall(chatRoomId);
    }
}
