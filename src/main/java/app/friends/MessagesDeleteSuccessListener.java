/*
 * Second step of the removal chain: after the friend's mirror entry is deleted, it toasts "<name>
 * removed" and deletes chatrooms_new/<chatroom_id>/messages. Success moves on to the state delete,
 * and failure is silent. The toast therefore shows even if cleanup stops here.
 */
package app.friends;

import android.widget.Toast;
import com.google.android.gms.tasks.OnSuccessListener;

public class MessagesDeleteSuccessListener implements OnSuccessListener<Void> {

    public final FriendDeleteSuccessListener parent;

    public MessagesDeleteSuccessListener(FriendDeleteSuccessListener parent){

        this.parent = parent;
    }

    @Override
    public void onSuccess(Void aVoid) {

        Toast.makeText(parent.fragment.context,parent.info.name+" removed",Toast.LENGTH_LONG).show();

        parent.fragment.database.getReference().child("chatrooms_new/" + parent.info.chatroom_id + "/" + "messages")
                .setValue(null).addOnSuccessListener(new StateDeleteSuccessListener(MessagesDeleteSuccessListener.this))
                .addOnFailureListener(new MessagesDeleteFailListener(MessagesDeleteSuccessListener.this));
    }
}
