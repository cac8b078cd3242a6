package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;

/**
 * Runs after the friend is removed from this user's table; next it removes this user from the
 * friend's table.
 */
public class AddFriendSuccess implements g.m.b.c.n.g_2<Void> {
    public final ChatRoomActivity activity;
    public final String friendUid;

    public AddFriendSuccess(ChatRoomActivity activity, String friendUid) {
        this.activity=activity;
        this.friendUid=friendUid;
    }

    @Override
    public void d(Void aVoid) {
        //remove current user from the friend's table
        activity.database.b().i("friends/"+friendUid+"/"+activity.currentUser.D0()).l(null)
                .j(new FriendRemovedHandler(this)).g(new FinishActivityOnFailureListener(this));
    }
}
