package app.ui.listeners;

/**
 * First removal step: deletes the chat room's state node, then removes its users, or closes the
 * screen on failure.
 */
public class UpdateChatStateSuccessListener implements g.m.b.c.n.g_2 {
    public final FriendRemovedHandler owner;
    public UpdateChatStateSuccessListener(FriendRemovedHandler fetcher){
        owner = fetcher;
    }

    @Override
    public void d(Object r) {
        Void result = (Void) r;
        owner.step.activity.database.b().
                i(String.format("chatrooms_new/%s/state", owner.step.activity.chatroomId)).
                l(null).
                j(new RemoveFriendStepListener(this)).
                g(new FinishOnFailureListener(this));
    }

}
