/*
 * Third step of the removal chain: deletes chatrooms_new/<chatroom_id>/state, reaching the
 * fragment and friend through parent.parent, the first chain step. Success continues to the users
 * delete, and failure is silent.
 */
package app.friends;

import com.google.android.gms.tasks.OnSuccessListener;

public class StateDeleteSuccessListener implements OnSuccessListener<Void> {

    public final MessagesDeleteSuccessListener parent;

    public StateDeleteSuccessListener(MessagesDeleteSuccessListener parent){

        this.parent = parent;
    }

    @Override
    public void onSuccess(Void aVoid) {


        parent.parent.fragment.database.getReference()
                .child("chatrooms_new/" + parent.parent.info.chatroom_id + "/" + "state")
                .setValue(null).addOnSuccessListener(new UsersDeleteSuccessListener(StateDeleteSuccessListener.this))
                .addOnFailureListener(new StateDeleteFailListener(StateDeleteSuccessListener.this));
    }
}
