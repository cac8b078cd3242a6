package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.ProfileActivity;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.model.PublicPD;

public class ProfileLoadListener implements g.m.e.u.p {
    public final ChatRoomActivity activity;

    public ProfileLoadListener(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public void b(g.m.e.u.c_2 dataSnapshot) {
        activity.publicProfile= g.m.e.u.t.a1.q.a.b(dataSnapshot
                .a_4.o.getValue(), PublicPD.class);

        if(activity.publicProfile !=null){
            // With no existing chatroom, a new push key becomes the room id and is saved in this
            // user's friend entry first.
            if(!activity.videoCallActive){
                activity.loadingText.setText(R.string.room_setup);
                //generate chatroom id and send in friend id
                String roomId= g.m.e.u.i_2.a().b().i("chatrooms_new").k().j();
                activity.friendInfo.chatroom_id=roomId;
                activity.database.b().i("friends/"+activity.currentUser.D0()+"/"+activity.friendInfo.uid)
                        .l(activity.friendInfo).addOnSuccessListener(new FriendChatInfoSuccessListener(activity,roomId))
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
    public void a(g.m.e.u.d_2 error) {
        Toast.makeText(activity,"Failed to load Profile",Toast.LENGTH_LONG).show();
    }
}
