package app.ui.listeners;

import android.widget.Toast;

/**
 * Last step of the remove-friend chain, run after this user is removed from the friend's table; it
 * then clears the shared chatroom's messages.
 */
public class FriendRemovedHandler implements g.m.b.c.n.g_2<Void> {
    public final AddFriendSuccess step;

    public FriendRemovedHandler(AddFriendSuccess step) {this.step=step;}
    @Override
    public void d(Void aVoid) {
        Toast.makeText(step.activity,"Friend removed",Toast.LENGTH_LONG).show();
        //clear the messages of the chatroom
        step.activity.database.b().i("chatrooms_new/"+step.activity.chatroomId+"/messages").l(null)
                .j(new UpdateChatStateSuccessListener(this)).g(new FinishHostOnFailureListener(this));
    }
}
