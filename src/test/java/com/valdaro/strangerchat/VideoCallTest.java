/*
 * Robolectric tests of video calls started from a chat, where the account created last, Al, has a
 * chat open with Bea. Call state lives in per-user flags under chatrooms_new/<room>/video/<uid>,
 * which the tests read and write directly. Without the upgrade flag HomeActivity.J, the call item
 * opens billing and the purchase does not complete. With it, the caller's flag is set, a waiting
 * dialog shows, and the friend's join card leads both sides into the same meet.jit.si room.
 * Cancelling sets the flag to false, and a destroyed chat no longer reacts to flags.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valdaro.strangerchat.videocall.VideoCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private FirebaseUser al, bea;
    private ChatRoomActivity chat;

    @Before
    public void openChat() {
        Host.providers();
        bea = Host.userWithProfile("Bea", "Female");
        al = Host.userWithProfile("Al", "Male");
        chat = ChatRoomTest.openChat(bea, "Bea").get();
    }

    @After
    public void noUpgrade() {
        // J is static, so it is reset after each test to keep an upgrade bought in one test from
        // carrying into the next.
        HomeActivity.J = false;
    }

    private DatabaseReference flag(FirebaseUser user) {
        return FirebaseDatabase.getInstance().getReference().child("chatrooms_new/" + chat.chatroomId + "/video/" + user.getUid());
    }

    @Test
    public void withoutTheUpgradeTheCallOpensBillingWhichLeavesTheUserUnpaid() {
        HomeActivity.J = false;
        shadowOf(chat).clickMenuItem(R.id.video_call_menu);
        Intent billing = shadowOf(chat).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), billing.getComponent().getClassName());

        BillingActivity shop = Robolectric.buildActivity(BillingActivity.class, billing).setup().get();
        shop.findViewById(R.id.billing_buy_btn).performClick();
        Host.idle();

        assertTrue(shop.billingClient.b());
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(HomeActivity.J);
        // A failed purchase writes nothing under the room's video node.
        assertEquals(null, FirebaseDatabase.getInstance().getReference().repo.get("chatrooms_new/" + chat.chatroomId + "/video"));
    }

    /** Buys the upgrade from the chat's call item: the store answers with a completed purchase. */
    private void upgrade() {
        shadowOf(chat).clickMenuItem(R.id.video_call_menu);
        BillingActivity shop = Robolectric.buildActivity(BillingActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // Calls the purchase callback directly, as the store would, with the video call product as
        // the only purchase; the shop then finishes.
        shop.onPurchasesUpdated(new g.c.a.a.g_2(0, "OK"), Collections.singletonList(BillingActivity.VIDEO_CALL_PRODUCT));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void withTheUpgradeTheCallWaitsForTheFriendWhoJoinsFromTheCard() {
        upgrade();
        // After the upgrade, the same menu item starts the call instead of opening billing.
        shadowOf(chat).clickMenuItem(R.id.video_call_menu);
        Host.idle();
        // The caller's own flag, under Al's uid, is set to true.
        assertEquals(Boolean.TRUE, FirebaseDatabase.getInstance().getReference().repo.get("chatrooms_new/" + chat.chatroomId + "/video/" + al.getUid()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Switching to Bea, her chat with Al reads Al's flag and shows the join card.
        Host.signIn("Bea");
        ChatRoomActivity beasChat = ChatRoomTest.openChat(al, "Al").get();
        assertEquals(View.VISIBLE, beasChat.findViewById(R.id.chat_video_room_card).getVisibility());
        beasChat.videoJoinButton.performClick();
        Host.idle();
        assertEquals(VideoCallActivity.class.getName(), shadowOf(beasChat).getNextStartedActivity().getComponent().getClassName());

        // Al's started call is checked only after Bea has joined.
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(Uri.parse("https://meet.jit.si/" + chat.chatroomId), call.getData());
        VideoCallActivity video = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        assertEquals(call.getData(), video.meetingView.getRoom());
        // Leaving the meeting finishes the call activity.
        video.meetingView.leave();
        assertTrue(video.isFinishing());
    }

    @Test
    public void cancellingTheCallResetsTheFlag() {
        upgrade();
        shadowOf(chat).clickMenuItem(R.id.video_call_menu);
        Host.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        // Cancelling stores false rather than removing the flag.
        assertEquals(Boolean.FALSE, FirebaseDatabase.getInstance().getReference().repo.get("chatrooms_new/" + chat.chatroomId + "/video/" + al.getUid()));
    }

    @Test
    public void aCallingFriendShowsTheJoinCardWhichOpensTheCall() {
        View card = chat.findViewById(R.id.chat_video_room_card);
        assertEquals(View.GONE, card.getVisibility());
        // A flag of true under the friend's uid shows the card, and false at 648 hides it again.
        flag(bea).setValue(true);
        Host.idle();
        assertEquals(View.VISIBLE, card.getVisibility());

        chat.videoJoinButton.performClick();
        assertEquals(VideoCallActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        flag(bea).setValue(false);
        Host.idle();
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void aClosedChatNoLongerWatchesTheFriendsCall() {
        ActivityController<ChatRoomActivity> closed = ChatRoomTest.openChat(bea, "Bea");
        // The chat is destroyed through pause and stop, so a flag set afterwards leaves its card
        // hidden.
        closed.pause().stop().destroy();
        flag(bea).setValue(true);
        Host.idle();
        assertEquals(View.GONE, closed.get().findViewById(R.id.chat_video_room_card).getVisibility());
    }
}
