package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.model.FriendChatInfo;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

public class ChatRoomInfoListener implements ValueEventListener {
    public final ChatRoomActivity activity;

    public ChatRoomInfoListener(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public void onCancelled(DatabaseError error) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        // No info means there is no friend link yet; the profile load below then creates the
        // chatroom.
        FriendChatInfo info= dataSnapshot.getValue(FriendChatInfo.class);

        if(info==null){
            activity.videoCallActive =false;
        }else{
            // The chatroom id has to be set before the message and state references below are
            // built from it.
            activity.pendingFriendInfo = info;
            activity.chatroomId= info.chatroom_id;
            activity.loadingText.setText("Loading..");
            activity.loadingContainer.setVisibility(View.GONE);
            activity.senderContainer.setVisibility(View.VISIBLE);
            activity.videoJoinButton.setOnClickListener(new VideoJoinClickListener(activity, activity.chatroomId));
            activity.watchVideoCallState(activity.chatroomId,activity.pendingFriendInfo.uid);
            activity.videoCallActive =true;

            activity.messagesRef = FirebaseDatabase.getInstance().getReference()
                    .child("chatrooms_new")
                    .child(activity.pendingFriendInfo.chatroom_id)
                    .child("messages");

            activity.friendQuery=FirebaseDatabase.getInstance().getReference()
                    .child("chatrooms_new")
                    .child(activity.pendingFriendInfo.chatroom_id)
                    .child("state")
                    .child(activity.friendInfo.uid);

            // The adapter gets the same messages reference before the child listener is attached.
            activity.chatAdapter.messagesRef = activity.messagesRef;
            activity.messagesRef.addChildEventListener(activity.messageListener);
            activity.friendQuery.addValueEventListener(activity.friendListener);
            activity.setOnlineState(true);

            //reset unread count
            activity.database.getReference().child("friends/"+activity.currentUser.getUid()+"/"+
                    activity.friendInfo.uid).child("unread_count").setValue(null)
                    .addOnSuccessListener(new UnreadCountSubscriber(activity))
                    .addOnFailureListener(new UnreadUpdateFailureListener(activity));
        }
        // Runs on both branches, so the user's profile is always loaded after the room info.
        activity.database.getReference().child("users_ppd/"+ activity
                .currentUser.getUid()).addListenerForSingleValueEvent(new ProfileLoadListener(activity));
    }
}
