/*
 * Second step of opening a chat room with a friend, run after FriendChatInfoSuccessListener has
 * written this user into the friend's list. It builds the first greeting message and writes the
 * two participants' uids under the room's users node. On success it hands the room id and greeting
 * to ChatRoomSetupListener, and on failure it goes to CreateChatroomFailure. Both callbacks are
 * bound to the activity, so the Tasks API drops them once the activity stops.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import com.valdaro.strangerchat.model.ChatDataModel;
import com.valdaro.strangerchat.model.UsersChat;

public class ChatRoomCreateSuccessListener implements OnSuccessListener {
    public final FriendChatInfoSuccessListener parent;

    public ChatRoomCreateSuccessListener(FriendChatInfoSuccessListener friendListener) {
        this.parent = friendListener;
    }

    @Override
    public void onSuccess(Object o) {
        parent.activity.videoCallActive = true;
        String text;
        // The greeting is one of two texts, chosen by the sender's profile gender, and gender must
        // be non-null here or equals throws. The message uses type 0, the same type
        // SendMessageClickListener gives typed text.
        if (parent.activity.publicProfile.gender.equals("Male"))
            text = "Hey, \uD83D\uDC71";
        else
            text = "Hey, \uD83D\uDE4B";
        ChatDataModel chatDataModel = new ChatDataModel();
        chatDataModel.msgtype = 0;
        chatDataModel.textmsg = text;
        chatDataModel.sender_uid = parent.activity.currentUser.getUid();
        chatDataModel.timestamp = System.currentTimeMillis();
        OnFailureListener failureListener = new CreateChatroomFailure(parent.activity);
        UsersChat usersChat = new UsersChat(parent.activity.currentUser.getUid(), parent.activity.friendInfo.uid);
        String chatRoomId = parent.chatRoomId;
        OnSuccessListener onSuccessListener = new ChatRoomSetupListener(parent.activity, chatRoomId, chatDataModel);

        FirebaseDatabase.getInstance()
                .getReference()
                .child("chatrooms_new")
                .child(chatRoomId)
                .child("users")
                .setValue(usersChat)
                .addOnSuccessListener(parent.activity, onSuccessListener)
                .addOnFailureListener(parent.activity, failureListener);
    }
}
