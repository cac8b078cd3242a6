package app.ui.listeners;

import android.util.Log;

import com.valdaro.strangerchat.ChatRoomActivity;

public class FriendInRoomListener implements g.m.e.u.p {
    public final ChatRoomActivity activity;

    public FriendInRoomListener(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public void a(g.m.e.u.d_2 error) {

    }

    @Override
    public void b(g.m.e.u.c_2 dataSnapshot) {
        activity.friendInRoom = g.m.e.u.t.a1.q.a.b(dataSnapshot.a_4.o.getValue(),
                Boolean.class);

        // A missing value is treated as not in the room, and the count is reset.
        if(activity.friendInRoom ==null){
            activity.friendInRoom =false;
            activity.unreadCount=0;
        }else{
            // The count is reset only while the friend is in the room; when the value is false, it
            // is kept.
            if(activity.friendInRoom){
                activity.unreadCount=0;
            }
            Log.d("StrangerChat", "onDataChange: friend inroom listener : "
                    +activity.unreadCount+ activity.friendInRoom);
        }
    }
}
