/*
 * Checks the friends tab of the home screen against a seeded database. The setup writes two
 * friends for the signed-in user with different last-message times and unread counts, and a chat
 * room shared with Bob. Only then is HomeActivity built; the pager moves to the second page and
 * the FriendsFragment is found among the attached fragments. row forces a layout so view holders
 * exist, badge reads a row's unread text, and swipe calls the list's touch helper callback
 * directly to raise the removal dialog.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valdaro.strangerchat.model.FriendChatInfo;
import com.valdaro.strangerchat.model.UsersChat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.friends.FriendsFragment;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    private FirebaseUser me;
    private HomeActivity home;
    private FriendsFragment friends;

    private static FriendChatInfo friend(String name, String room, long time, int unread) {
        // The uid is uid-<name> and the picture a local file URI, so stored paths stay
        // predictable; last_msg is set after construction.
        FriendChatInfo info = new FriendChatInfo(name, "file:///" + name + ".jpg", room, "uid-" + name, time, unread);
        info.last_msg = "hello from " + name;
        return info;
    }

    private DatabaseReference root() {
        return FirebaseDatabase.getInstance().getReference();
    }

    @Before
    public void openFriendsTab() {
        Host.providers();
        me = Host.userWithProfile("Me", "Male");
        // Times are relative to now: Bob, 30 seconds ago, is newer than Amy, 60 seconds ago, and
        // Cat, added later in a test at the current time, is newest.
        long now = System.currentTimeMillis();
        root().child("friends/" + me.getUid() + "/uid-Amy").setValue(friend("Amy", "room-amy", now - 60_000L, 3));
        root().child("friends/" + me.getUid() + "/uid-Bob").setValue(friend("Bob", "room-bob", now - 30_000L, 12));
        // The reverse entry under Bob's own list, which a confirmed removal must also delete.
        root().child("friends/uid-Bob/" + me.getUid()).setValue(friend("Me", "room-bob", now, 0));
        // A room with users, a message and a state flag, so removing Bob has a whole room to
        // delete.
        root().child("chatrooms_new/room-bob/users").setValue(new UsersChat(me.getUid(), "uid-Bob"));
        root().child("chatrooms_new/room-bob/messages/m1/textmsg").setValue("hi");
        root().child("chatrooms_new/room-bob/state/uid-Bob").setValue(true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle();
        // Page 1 is the friends tab; smooth scrolling is off so the switch completes on the next
        // idle.
        home.viewPager.setCurrentItem(1, false);
        Host.idle();
        // The fragment is found by type; friends stays null if the pager has not attached it.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FriendsFragment) friends = (FriendsFragment) fragment;
        }
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = friends.friendsRecyclerView;
        list.measure(0, 0);
        // A manual measure and a layout on a 1000 by 2000 area create the row views; without them
        // findViewHolderForAdapterPosition may return null.
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private String badge(int position) {
        return ((TextView) row(position).itemView.findViewById(R.id.friends_unread_msg_count_text)).getText().toString();
    }

    private void swipe(int position) {
        // Takes the touch helper as the list's first item decoration and reads its callback from
        // the private mCallback field, so a swipe can be raised without touch events.
        ItemTouchHelper helper = (ItemTouchHelper) friends.friendsRecyclerView.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        callback.onSwiped(row(position), ItemTouchHelper.LEFT);
    }

    @Test
    public void friendsShowNewestFirstWithBadgesAndFollowChanges() {
        // Newest first: Bob leads. An unread count of 12 shows as 9+ while 3 shows as is, and the
        // static friendCount matches the two rows.
        assertEquals("Bob", friends.friends.get(0).name);
        assertEquals("Amy", friends.friends.get(1).name);
        assertEquals("9+", badge(0));
        assertEquals("3", badge(1));
        assertEquals(2, HomeActivity.friendCount);

        // Clearing Amy's unread count and adding Cat must both reach the list through its
        // listeners once the looper idles.
        root().child("friends/" + me.getUid() + "/uid-Amy/unread_count").setValue(0);
        root().child("friends/" + me.getUid() + "/uid-Cat").setValue(friend("Cat", "room-cat", System.currentTimeMillis(), 1));
        Host.idle();

        assertEquals("Cat", friends.friends.get(0).name);
        // Amy, now third, shows an empty badge for zero unread.
        assertEquals("", badge(2));
        assertEquals(3, HomeActivity.friendCount);

        // Tapping a row opens the chat room screen.
        row(0).itemView.performClick();
        assertEquals(ChatRoomActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmingASwipeRemovesTheFriendAndTheirRoom() {
        // Row 0 is Bob; confirming removes both friend entries and the whole chat room, leaving
        // only Amy in the list.
        swipe(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.idle();

        assertNull(root().repo.get("friends/" + me.getUid() + "/uid-Bob"));
        assertNull(root().repo.get("friends/uid-Bob/" + me.getUid()));
        assertNull(root().repo.get("chatrooms_new/room-bob"));
        assertEquals(1, friends.friends.size());
        assertEquals("Amy", friends.friends.get(0).name);
    }

    @Test
    public void cancellingASwipeKeepsTheFriend() {
        swipe(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves both the stored entry and the two rows in place.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Host.idle();

        assertNotNull(root().repo.get("friends/" + me.getUid() + "/uid-Bob"));
        assertEquals(2, friends.friends.size());
    }
}
