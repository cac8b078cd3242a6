package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.ProfileActivity;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.model.PublicPD;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseError;

public class ProfileLoadListener implements ValueEventListener {
    public final ChatRoomActivity activity;

    public ProfileLoadListener(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        activity.publicProfile= dataSnapshot.getValue(PublicPD.class);

        if(activity.publicProfile !=null){
            // With no existing chatroom, a new push key becomes the room id and is saved in this
            // user's friend entry first.
            if(!activity.videoCallActive){
                activity.loadingText.setText(R.string.room_setup);
                //generate chatroom id and send in friend id
                String roomId= FirebaseDatabase.getInstance().getReference().child("chatrooms_new").push().getKey();
                activity.friendInfo.chatroom_id=roomId;
                activity.database.getReference().child("friends/"+activity.currentUser.getUid()+"/"+activity.friendInfo.uid)
                        .setValue(activity.friendInfo).addOnSuccessListener(new FriendChatInfoSuccessListener(activity,roomId))
                        .addOnFailureListener(new AddFriendFailure(activity));
            }else{
                // The room already exists, so the friend is only marked as linked.
                activity.isOnline=true;
            }
        }else{
            //user doesn't have any Profile
            Toast.makeText(activity,"No Profile Found,Please update your profile.",
                    Toast.LENGTH_LONG).show();
            Intent profileIntent=new Intent(activity,ProfileActivity.class);
            activity.startActivity(profileIntent);
            // finishAffinity closes the whole task stack, so the user can't go back into the chat
            // without a profile.
            activity.finishAffinity();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity,"Failed to load Profile",Toast.LENGTH_LONG).show();
    }
}
