package app.ui.listeners;

import android.util.Log;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

public class FriendInRoomListener implements ValueEventListener {
    public final ChatRoomActivity activity;

    public FriendInRoomListener(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public void onCancelled(DatabaseError error) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        activity.friendInRoom = dataSnapshot.getValue(Boolean.class);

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
