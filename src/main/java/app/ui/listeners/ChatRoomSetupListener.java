package app.ui.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.model.ChatDataModel;

/**
 * Last step of room setup. It wires message and state listeners to the room, then sends the
 * greeting.
 */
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
        ChatRoomActivity this_ = activity;
        String chatRoomId = this.chatRoomId;
        ChatDataModel message = this.message;
        this_.messagesRef = FirebaseDatabase.getInstance()
                .getReference()
                .child("chatrooms_new")
                .child(chatRoomId)
                .child("messages");
        this_.friendQuery = FirebaseDatabase.getInstance()
                .getReference()
                .child("chatrooms_new")
                .child(chatRoomId)
                .child("state")
                .child(this_.friendInfo.uid);
        // The adapter shares the same messages reference as the activity.
        this_.chatAdapter.messagesRef = this_.messagesRef;
        this_.messagesRef.addChildEventListener(this_.messageListener);
        this_.friendQuery.addValueEventListener(this_.friendListener);
        // Online state is set only after both listeners are attached.
        this_.setOnlineState(true);
        this_.videoJoinButton.setOnClickListener(new VideoJoinClickListener(this_, chatRoomId));
        this_.watchVideoCallState(chatRoomId, this_.friendInfo.uid);
        // The notification carries the greeting text.
        this_.sendFriendNotification(message.textmsg, this_.friendInfo.uid);
        this_.chatroomId = chatRoomId;
        this_.isOnline = true;
        // The label is reset to "Loading" before the container hides.
        this_.loadingText.setText("Loading");
        this_.loadingContainer.setVisibility(View.GONE);
        this_.senderContainer.setVisibility(View.VISIBLE);
        // The greeting is sent last, after the room id, references and listeners are in place.
        this_.sendMessage(message);
    }
}
