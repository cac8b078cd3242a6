package app.friends;

public class StateDeleteSuccessListener implements g.m.b.c.n.g_2<Void> {

    public final MessagesDeleteSuccessListener parent;

    public StateDeleteSuccessListener(MessagesDeleteSuccessListener parent){

        this.parent = parent;
    }

    @Override
    public void d(Void aVoid) {


        // Runs after "messages" is deleted and deletes the chatroom's "state". Only success passes
        // the chain on to the "users" step.
        parent.parent.fragment.database.b()
                .i("chatrooms_new/" + parent.parent.info.chatroom_id + "/" + "state")
                .l(null).j(new UsersDeleteSuccessListener(StateDeleteSuccessListener.this))
                .g(new StateDeleteFailListener(StateDeleteSuccessListener.this));
    }
}
