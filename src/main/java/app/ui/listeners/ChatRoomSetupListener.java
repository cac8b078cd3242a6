/*
 * Final step of opening a chat room, run once the room's users node has been written. It points
 * the activity at the room's messages node and at the friend's entry under state, and attaches the
 * activity's listeners to both. It then wires the video join button, reveals the message input and
 * sends the greeting it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.model.ChatDataModel;

public final class ChatRoomSetupListener implements OnSuccessListener {
    public final ChatRoomActivity activity;
    public final String chatRoomId;
    public final ChatDataModel message;

    public ChatRoomSetupListener(ChatRoomActivity activity, String chatRoomId, ChatDataModel chatDataModel) {
        this.activity = activity;
        this.chatRoomId = chatRoomId;
        this.message = chatDataModel;
    }

    @Override
    public final void onSuccess(Object o) {
        // The adapter is given this same reference before the child listener attaches, so it
        // already holds the room's messages node when the first messages arrive.
        activity.messagesRef = FirebaseDatabase.getInstance()
                .getReference()
                .child("chatrooms_new")
                .child(chatRoomId)
                .child("messages");
        activity.friendQuery = FirebaseDatabase.getInstance()
                .getReference()
                .child("chatrooms_new")
                .child(chatRoomId)
                .child("state")
                .child(activity.friendInfo.uid);
        activity.chatAdapter.messagesRef = activity.messagesRef;
        activity.messagesRef.addChildEventListener(activity.messageListener);
        activity.friendQuery.addValueEventListener(activity.friendListener);
        activity.setOnlineState(true);
        activity.videoJoinButton.setOnClickListener(new VideoJoinClickListener(activity, chatRoomId));
        activity.watchVideoCallState(chatRoomId, activity.friendInfo.uid);
        // The friend is notified with the greeting text first, and sendMessage writes the message
        // itself only at the end, after chatroomId and isOnline are set.
        activity.sendFriendNotification(message.textmsg, activity.friendInfo.uid);
        activity.chatroomId = chatRoomId;
        activity.isOnline = true;
        activity.loadingText.setText("Loading");
        activity.loadingContainer.setVisibility(View.GONE);
        activity.senderContainer.setVisibility(View.VISIBLE);
        activity.sendMessage(message);
    }
}
