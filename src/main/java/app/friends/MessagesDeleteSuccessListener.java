package app.friends;

import android.widget.Toast;

public class MessagesDeleteSuccessListener implements g.m.b.c.n.g_2<Void> {

    public final FriendDeleteSuccessListener parent;

    public MessagesDeleteSuccessListener(FriendDeleteSuccessListener parent){

        this.parent = parent;
    }

    @Override
    public void d(Void aVoid) {

        // The "removed" toast appears here, before messages, state and users are deleted, so it
        // shows even if a later step fails.
        Toast.makeText(parent.fragment.context,parent.info.name+" removed",Toast.LENGTH_LONG).show();

        parent.fragment.database.b().i("chatrooms_new/" + parent.info.chatroom_id + "/" + "messages")
                .l(null).j(new StateDeleteSuccessListener(MessagesDeleteSuccessListener.this))
                .g(new MessagesDeleteFailListener(MessagesDeleteSuccessListener.this));
    }
}
