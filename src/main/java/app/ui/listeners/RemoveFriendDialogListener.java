package app.ui.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.valdaro.strangerchat.ChatRoomActivity;

public final class RemoveFriendDialogListener implements DialogInterface.OnClickListener {
    public final ChatRoomActivity activity;

    public RemoveFriendDialogListener(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //delete friend from friends table
        String friendUid=activity.friendInfo.uid;
        // Without a chatroom id nothing is removed; the event is only logged.
        if(activity.chatroomId==null){
            Log.d("StrangerChat", "removeFriend: No Chatroom Found");
        }else{
            // The link flag is cleared before the deletion finishes.
            activity.isOnline=false;
            activity.database.getReference().child("friends/"+activity.currentUser.getUid()+"/"+friendUid)
                    .setValue(null).addOnSuccessListener(new FriendEntryRemovedListener(activity,friendUid))
                    .addOnFailureListener(new RemoveFailureListener(activity));
        }


    }
}
