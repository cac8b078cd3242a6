package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.model.FriendChatInfo;

public class ChatRoomInfoListener implements g.m.e.u.p {
    public final ChatRoomActivity activity;

    public ChatRoomInfoListener(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public void a(g.m.e.u.d_2 error) {

    }

    @Override
    public void b(g.m.e.u.c_2 dataSnapshot) {

        // No info means there is no friend link yet; the profile load below then creates the
        // chatroom.
        FriendChatInfo info= g.m.e.u.t.a1.q.a.b(dataSnapshot
                .a_4.o.getValue(),FriendChatInfo.class);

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
            activity.videoJoinButton.setOnClickListener(new ChatRoomSendClickListener(activity, activity.chatroomId));
            activity.watchVideoCallState(activity.chatroomId,activity.pendingFriendInfo.uid);
            activity.videoCallActive =true;

            activity.messagesRef = g.m.e.u.i_2.a().b()
                    .i("chatrooms_new")
                    .i(activity.pendingFriendInfo.chatroom_id)
                    .i("messages");

            activity.friendQuery=g.m.e.u.i_2.a().b()
                    .i("chatrooms_new")
                    .i(activity.pendingFriendInfo.chatroom_id)
                    .i("state")
                    .i(activity.friendInfo.uid);

            // The adapter gets the same messages reference before the child listener is attached.
            activity.chatAdapter.storage = activity.messagesRef;
            activity.messagesRef.a(activity.messageListener);
            activity.friendQuery.d(activity.friendListener);
            activity.setOnlineState(true);

            //reset unread count
            activity.database.b().i("friends/"+activity.currentUser.D0()+"/"+
                    activity.friendInfo.uid).i("unread_count").l(null)
                    .addOnSuccessListener(new UnreadCountSubscriber(activity))
                    .addOnFailureListener(new UnreadUpdateFailureListener(activity));
        }
        // Runs on both branches, so the user's profile is always loaded after the room info.
        activity.database.b().i("users_ppd/"+ activity
                .currentUser.D0()).c(new ProfileLoadListener(activity));
    }
}
