/*
 * Robolectric tests of a text chat room between guest users with profiles. openChat builds
 * ChatRoomActivity from the friend's uid, name and picture extras; ChatMediaTest reuses it too.
 * The tests check what the activity writes to the in-memory database: friend entries on both
 * sides, the room's users and messages, unread counts, and the removal of all of these. Each
 * action is followed by Host.idle before its effects are checked.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valdaro.strangerchat.model.ChatDataModel;
import com.valdaro.strangerchat.model.FriendChatInfo;
import com.valdaro.strangerchat.model.UsersChat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    private FirebaseUser al, bea;

    @Before
    public void users() {
        Host.providers();
        bea = Host.userWithProfile("Bea", "Female");
        al = Host.userWithProfile("Al", "Male");
    }

    /**
     * The returned chat belongs to whichever user is signed in at the time. The friend given here
     * is the other side of the room.
     */
    static ActivityController<ChatRoomActivity> openChat(FirebaseUser with, String name) {
        Intent intent = new Intent()
                .putExtra("com.valdaro.strangerchat.uid", with.getUid())
                .putExtra("com.valdaro.strangerchat.name", name)
                .putExtra("com.valdaro.strangerchat.pic", "file:///pics/" + name + "0.jpg");
        // setup() takes the activity through create, start and resume, and Host.idle then runs the
        // work it queued.
        ActivityController<ChatRoomActivity> chat = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        Host.idle();
        return chat;
    }

    private static Object stored(String path) {
        // Reads the raw value stored at a path, so a test can check exactly what was written,
        // including the nulls left by removals.
        return FirebaseDatabase.getInstance().getReference().repo.get(path);
    }

    private static String shownText(ChatRoomActivity chat, int position) {
        RecyclerView list = chat.chatRecyclerView;
        // The list is measured and laid out so the row at the position is bound and its text can
        // be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chat_msg_text_id)).getText().toString();
    }

    private static void send(ChatRoomActivity chat, String text) {
        // The text is set and the button clicked as a user would do it, so the same checks run,
        // including the empty-text refusal.
        chat.messageEditText.setText(text);
        chat.sendButton.performClick();
        Host.idle();
    }

    @Test
    public void aFirstChatSetsUpTheRoomAndGreets() {
        // Gil is a new guest whose first chat with Bea creates the room, rather than reusing one
        // from the setup users.
        FirebaseUser gil = Host.profile(Host.guest(), "Gil", "Male");
        ChatRoomActivity chat = openChat(bea, "Bea").get();

        // Each user gets an entry under the other's uid, holding the shared room id and the
        // friend's name: Gil's entry names Bea and hers names Gil.
        FriendChatInfo mine = CustomClassMapper.convertToCustomClass(stored("friends/" + gil.getUid() + "/" + bea.getUid()), FriendChatInfo.class);
        FriendChatInfo hers = CustomClassMapper.convertToCustomClass(stored("friends/" + bea.getUid() + "/" + gil.getUid()), FriendChatInfo.class);
        assertEquals(chat.chatroomId, mine.chatroom_id);
        assertEquals("Bea", mine.name);
        assertEquals("Gil", hers.name);
        assertEquals(chat.chatroomId, hers.chatroom_id);
        // The stored timestamp reads back as a Long.
        assertTrue(hers.timestamp_obj instanceof Long);
        UsersChat users = CustomClassMapper.convertToCustomClass(stored("chatrooms_new/" + chat.chatroomId + "/users"), UsersChat.class);
        // The user who opened the chat is user_1, and the friend is user_2.
        assertEquals(gil.getUid(), users.user_1);
        assertEquals(bea.getUid(), users.user_2);

        Map<?, ?> messages = (Map<?, ?>) stored("chatrooms_new/" + chat.chatroomId + "/messages");
        // The only message is the greeting, and its msg_id equals the key it is stored under.
        assertEquals(1, messages.size());
        ChatDataModel greeting = CustomClassMapper.convertToCustomClass(messages.values().iterator().next(), ChatDataModel.class);
        assertEquals("Hey, \uD83D\uDC71", greeting.textmsg);
        assertEquals(messages.keySet().iterator().next(), greeting.msg_id);
        assertEquals("Hey, \uD83D\uDC71", shownText(chat, 0));
    }

    @Test
    public void theFriendSeesBothMessagesInOrderAndTheUnreadCount() {
        ActivityController<ChatRoomActivity> alsChat = openChat(bea, "Bea");
        send(alsChat.get(), "How are you?");
        String room = alsChat.get().chatroomId;
        // Al's activity is taken through pause, stop and destroy before the unread count and last
        // message are checked under Bea's entry for Al.
        alsChat.pause().stop().destroy();
        Host.idle();
        assertEquals(1L, stored("friends/" + bea.getUid() + "/" + al.getUid() + "/unread_count"));
        assertEquals("How are you?", stored("friends/" + bea.getUid() + "/" + al.getUid() + "/last_msg"));

        Host.signIn("Bea");
        // Bea's chat with Al finds the same room, and both messages come back in the order they
        // were sent.
        ChatRoomActivity beasChat = openChat(al, "Al").get();

        assertEquals(room, beasChat.chatroomId);
        assertEquals(2, beasChat.messages.size());
        assertEquals("Hey, \uD83D\uDC71", beasChat.messages.get(0).textmsg);
        assertEquals("How are you?", beasChat.messages.get(1).textmsg);
        assertEquals("How are you?", shownText(beasChat, 1));
        // Opening the chat clears her unread count, so the stored value is gone.
        assertNull(stored("friends/" + bea.getUid() + "/" + al.getUid() + "/unread_count"));
    }

    @Test
    public void anEmptyTextIsRefused() {
        ChatRoomActivity chat = openChat(bea, "Bea").get();
        // An empty text sets an error on the input. Only the greeting is stored.
        send(chat, "");
        assertEquals("Please enter something", chat.messageEditText.getError().toString());
        assertEquals(1, ((Map<?, ?>) stored("chatrooms_new/" + chat.chatroomId + "/messages")).size());
    }

    @Test
    public void messagesToAFriendInTheRoomAddNoUnreadCount() {
        ChatRoomActivity chat = openChat(bea, "Bea").get();
        DatabaseReference state = FirebaseDatabase.getInstance().getReference().child("chatrooms_new/" + chat.chatroomId + "/state/" + bea.getUid());
        // Marking Bea as in the room means a message to her adds no unread count. Once the mark is
        // set to false, the next message raises the count to 1.
        state.setValue(true);
        Host.idle();
        send(chat, "one");
        assertEquals(0, chat.unreadCount);
        state.setValue(false);
        Host.idle();
        send(chat, "two");
        assertEquals(1, chat.unreadCount);
    }

    @Test
    public void removingTheFriendDeletesTheRoomAndCloses() {
        ChatRoomActivity chat = openChat(bea, "Bea").get();
        String room = chat.chatroomId;
        // The remove item needs its dialog confirmed with the positive button before anything is
        // deleted.
        shadowOf(chat).clickMenuItem(R.id.remove_friend_item);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.idle();

        // Both friend entries and the room's messages, state and users are gone, and the activity
        // is finishing.
        assertNull(stored("friends/" + al.getUid() + "/" + bea.getUid()));
        assertNull(stored("friends/" + bea.getUid() + "/" + al.getUid()));
        assertNull(stored("chatrooms_new/" + room + "/messages"));
        assertNull(stored("chatrooms_new/" + room + "/state"));
        assertNull(stored("chatrooms_new/" + room + "/users"));
        assertTrue(chat.isFinishing());
    }
}
