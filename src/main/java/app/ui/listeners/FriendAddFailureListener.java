package app.ui.listeners;

public class FriendAddFailureListener implements g.m.b.c.n.f_2 {
    public final AddFriendWithRoomSuccess parent;

    public FriendAddFailureListener(AddFriendWithRoomSuccess parent) {this.parent=parent;}
    @Override
    public void onFailure(Exception e) {
        // Same message as AddFriendFailure.
        parent.activity.loadingText.setText("Failed to add Friend, please report the Bug.");
    }
}
