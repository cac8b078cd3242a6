/*
 * Fourth step of the removal chain: logs, then deletes chatrooms_new/<chatroom_id>/users, reaching
 * fragment and friend three parents up. Success ends with UsersRemovedListener, and failure is
 * silent.
 */
package app.friends;

import android.util.Log;
import com.google.android.gms.tasks.OnSuccessListener;

public class UsersDeleteSuccessListener implements OnSuccessListener<Void> {

    public final StateDeleteSuccessListener parent;

    public UsersDeleteSuccessListener(StateDeleteSuccessListener parent){

        this.parent = parent;
    }

    @Override
    public void onSuccess(Void aVoid) {

        Log.d("StrangerChat","onSuccess: removed friend");
        parent.parent.parent.fragment.database.getReference()
                .child("chatrooms_new/" + parent.parent.parent.info.chatroom_id + "/" + "users")
                .setValue(null).addOnSuccessListener(new UsersRemovedListener(this))
                .addOnFailureListener(new UsersDeleteFailListener(this));
    }
}
