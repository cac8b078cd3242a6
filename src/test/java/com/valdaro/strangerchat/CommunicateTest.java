/*
 * Drives the report form under Robolectric and checks what it writes to the database. Before each
 * test, a Google user with a stored profile is signed in. Each test opens the form, either from
 * the intent another screen started or from a hand-built intent. It then fills the subject and
 * description through submit and reads raw values back by path with stored. The paths checked are
 * bug_reports/<uid>, help, report_users/<reporter>/<reported> and both friends entries.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valdaro.strangerchat.model.CommunicateModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

@RunWith(RobolectricTestRunner.class)
public class CommunicateTest {
    /**
     * The signed-in reporter, set anew before each test and used to build every expected path.
     */
    private FirebaseUser me;

    @Before
    public void signIn() {
        // Registers the content providers Robolectric leaves out, before the user or any activity
        // exists.
        Host.providers();
        me = Host.userWithProfile("Ivy", "Female");
    }

    private static CommunicateActivity open(Intent intent) {
        // setup runs the whole lifecycle up to visible, so the form's views can be filled as soon
        // as this returns.
        return Robolectric.buildActivity(CommunicateActivity.class, intent).setup().get();
    }

    private static Object stored(String path) {
        // Reads the value held at a slash path straight from the database's repo, without a
        // listener; a subtree comes back as a map, and the tests treat null as nothing stored.
        return FirebaseDatabase.getInstance().getReference().repo.get(path);
    }

    private static void submit(CommunicateActivity form, String subject, String description) {
        form.subjectEdit.setText(subject);
        form.descriptionEdit.setText(description);
        form.submitButton.performClick();
        // The click only queues database work and callbacks; idling the main looper lets them
        // finish, so stored and isFinishing reflect the outcome.
        Host.idle();
    }

    @Test
    public void aBugReportFromTheDrawerIsStoredAndTheScreenCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle();
        // Choosing the bug item in the drawer starts the form, and that captured intent builds it,
        // so the type the drawer sends is what gets tested.
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_bug_item, 0);
        CommunicateActivity form = open(shadowOf(home).getNextStartedActivity());
        assertEquals("Bug Report", form.getSupportActionBar().getTitle().toString());

        submit(form, "Crash", "It closed by itself");

        // The report is added under a generated key, so the map must hold exactly one child, and
        // its only value is converted back to the model.
        Map<?, ?> reports = (Map<?, ?>) stored("bug_reports/" + me.getUid());
        assertEquals(1, reports.size());
        CommunicateModel report = CustomClassMapper.convertToCustomClass(reports.values().iterator().next(), CommunicateModel.class);
        assertEquals("Crash", report.subject);
        assertEquals("It closed by itself", report.description);
        assertEquals(me.getUid(), report.user_uid);
        // The timestamp is checked only for its type, as its exact value is set at write time.
        assertTrue(report.timestamp instanceof Long);
        assertTrue(form.isFinishing());
    }

    @Test
    public void anEmptySubjectThenAnEmptyDescriptionAreRefused() {
        // Built directly with the type extra set to Help, since no other screen is needed to reach
        // this form.
        CommunicateActivity form = open(new Intent().putExtra("com.valdaro.strangerchat.type", "Help"));
        // The subject is validated first: with both fields empty only the subject error is
        // checked, and the second submit fills the subject so the description check is reached.
        submit(form, "", "");
        assertEquals("subject is empty", form.subjectEdit.getError().toString());
        submit(form, "Question", "");
        assertEquals("Description is empty", form.descriptionEdit.getError().toString());
        // Neither refused submit may write anything under help, and the form must stay open.
        assertNull(stored("help"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aUserReportFromTheChatIsStoredUnderTheUserAndEndsTheFriendship() {
        FirebaseUser ned = Host.userWithProfile("Ned", "Male");
        // Signing in again with the same name returns the same account, so me still matches the
        // current user after the other user was created.
        Host.signIn("Ivy");
        ChatRoomActivity chat = ChatRoomTest.openChat(ned, "Ned").get();
        // The room id is kept to check that the report points back to this chat.
        String room = chat.chatroomId;
        shadowOf(chat).clickMenuItem(R.id.report_user_item);
        CommunicateActivity form = open(shadowOf(chat).getNextStartedActivity());

        submit(form, "Spam", "Sends links");

        // A user report sits at report_users/<reporter>/<reported> rather than under a generated
        // key, so a single path reads it.
        CommunicateModel report = CustomClassMapper.convertToCustomClass(stored("report_users/" + me.getUid() + "/" + ned.getUid()), CommunicateModel.class);
        assertEquals("Spam", report.subject);
        assertEquals(ned.getUid(), report.s_uid);
        assertEquals(room, report.chatroom_id);
        // Submitting also removes the friendship in both directions.
        assertNull(stored("friends/" + me.getUid() + "/" + ned.getUid()));
        assertNull(stored("friends/" + ned.getUid() + "/" + me.getUid()));
        assertTrue(form.isFinishing());
    }
}
