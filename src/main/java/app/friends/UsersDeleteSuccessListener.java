package app.friends;

import android.util.Log;

public class UsersDeleteSuccessListener implements g.m.b.c.n.g_2<Void> {

    public final StateDeleteSuccessListener parent;

    public UsersDeleteSuccessListener(StateDeleteSuccessListener parent){

        this.parent = parent;
    }

    @Override
    public void d(Void aVoid) {

        Log.d("StrangerChat","onSuccess: removed friend");
        // Runs after "state" is deleted and deletes "chatrooms_new/<chatroom_id>/users".
        // parent.parent.parent is the FriendDeleteSuccessListener.
        parent.parent.parent.fragment.database.b()
                .i("chatrooms_new/" + parent.parent.parent.info.chatroom_id + "/" + "users")
                .l(null).j(new UsersRemovedListener(this))
                .g(new UsersDeleteFailListener(this));
    }
}
