/*
 * Starts a video call for the current chat room. It takes the activity from the
 * ChatRoomInfoListener parent and passes its chatroomId to openVideoCall.
 */
package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.ChatRoomActivity;

public final class VideoCallClickListener implements View.OnClickListener {
    public final ChatRoomInfoListener parent;
    public VideoCallClickListener(ChatRoomInfoListener handler){
        this.parent = handler;
    }

    @Override
    public final void onClick(View v){
        ChatRoomActivity activity = parent.activity;
        activity.openVideoCall(activity.chatroomId);
    }
}
