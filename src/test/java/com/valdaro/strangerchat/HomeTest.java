/*
 * Covers the home screen once a user is signed in: the drawer header, the tabs, the listing in the
 * Firestore online_users collection, and the dialogs driven by flags in the realtime database.
 * Flags such as banned, update_required and rateus are written before openHome, so the screen
 * reads them while starting. openHome runs the full lifecycle and idles; two tests skip that idle
 * to press back before the profile arrives. The online listing is checked by querying the
 * collection afterwards and idling until the task completes.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.valdaro.strangerchat.model.OnlineDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void host() {
        Host.providers();
    }

    private HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets profile, flag and listing callbacks run before a test looks at the screen.
        Host.idle();
        return home;
    }

    private static String title(Dialog dialog) {
        // Reads an AppCompat alert's title view, returning null when the dialog has none.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void aUserWithAProfileSeesTheDrawerTheTabsAndIsListedOnline() {
        FirebaseUser user = Host.userWithProfile("Ann", "Female");
        HomeActivity home = openHome();

        TextView name = home.navigationView.getHeaderView(0).findViewById(R.id.nav_name_text);
        assertEquals("Ann", name.getText().toString());
        // Two tabs in this order, and the drawer's Google link item hidden for a user who is not a
        // guest.
        assertEquals(2, home.tabLayout.getTabCount());
        assertEquals("Online", home.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Friends", home.tabLayout.getTabAt(1).getText().toString());
        assertFalse(home.menuItem.isVisible());

        // The query only completes after an idle; its first document is expected to be this user.
        Task<QuerySnapshot> online = FirebaseFirestore.getInstance().collection("online_users").get();
        Host.idle();
        QueryDocumentSnapshot listed = online.getResult().iterator().next();
        OnlineDataModel entry = listed.toObject(OnlineDataModel.class);
        assertEquals(user.getUid(), entry.uid);
        assertEquals("Female", entry.gender);
        assertNotNull(entry.timestamp);
        // ready must be true once the listing has been written.
        assertTrue(home.ready);
    }

    @Test
    public void backBeforeTheProfileArrivesLeavesWithoutListingTheUser() {
        Host.userWithProfile("Fox", "Male");
        // Built without the idle openHome adds, so back is pressed before the profile callback has
        // run.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().start().resume().get();
        home.onBackPressed();
        Host.idle();
        assertTrue(home.isFinishing());

        // Even after the queued work runs, online_users stays empty, so a profile arriving after
        // back must not list the user.
        Task<QuerySnapshot> online = FirebaseFirestore.getInstance().collection("online_users").get();
        Host.idle();
        assertFalse(online.getResult().iterator().hasNext());
    }

    @Test
    public void theDrawerLinksAGuestAccountToGoogle() {
        FirebaseUser user = Host.profile(Host.guest(), "Gus", "Male");
        HomeActivity home = openHome();
        // A guest with a profile sees the drawer's Google link item.
        assertTrue(home.menuItem.isVisible());

        home.navigationView.getMenu().performIdentifierAction(R.id.nav_connect_google_item, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        // The same picker request code the profile editor uses; the answer names the account to
        // link.
        assertEquals(1955, picker.requestCode);
        shadowOf(home).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Host.googleAccount("gus@mail.example", "Gus"));
        Host.idle();

        assertFalse(user.isAnonymous());
        // After linking, the user is no longer anonymous and the link item hides.
        assertFalse(home.menuItem.isVisible());
    }

    @Test
    public void aBannedUserGetsABlockingDialog() {
        FirebaseUser user = Host.userWithProfile("Ben", "Male");
        // The ban flag is stored before the screen opens, so it is read during start-up.
        FirebaseDatabase.getInstance().getReference().child("banned/" + user.getUid()).setValue(true);
        openHome();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The blocking dialog shows and cannot be cancelled, so back or an outside tap cannot
        // dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNotNull(dialog.findViewById(android.R.id.content));
    }

    @Test
    public void theUpdateFlagShowsTheUpdateDialog() {
        Host.userWithProfile("Cid", "Male");
        // A single global flag rather than a per-user one.
        FirebaseDatabase.getInstance().getReference().child("update_required").setValue(true);
        openHome();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The update dialog is found by its alert title and also cannot be cancelled.
        assertEquals("Update", title(dialog));
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void theRateUsFlagShowsTheRateUsDialogAndLikingClearsIt() {
        FirebaseUser user = Host.userWithProfile("Dee", "Female");
        // The rate flag is stored per user.
        FirebaseDatabase.getInstance().getReference().child("rateus/" + user.getUid()).setValue(true);
        HomeActivity home = openHome();

        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Like it", dialog.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        // Liking sets the user's flag to false and starts a VIEW intent.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(Boolean.FALSE, FirebaseDatabase.getInstance().getReference().repo.get("rateus/" + user.getUid()));
        assertEquals("android.intent.action.VIEW", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutAProfileTappingAUserAsksForProfileSetup() {
        FirebaseUser other = Host.userWithProfile("Eve", "Female");
        // The other user is listed online in Firestore; then a guest with no profile becomes the
        // current user.
        FirebaseFirestore.getInstance().document("online_users/" + other.getUid()).set(new OnlineDataModel("file:///eve.jpg", "Eve", "Female", other.getUid()));
        Host.guest();
        HomeActivity home = openHome();

        RecyclerView grid = home.findViewById(R.id.online_rec_view);
        grid.measure(0, 0);
        // The grid is laid out by hand so the first listed user's view holder exists.
        grid.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.rec_user_item_img).performClick();
        Host.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no profile, tapping a user shows the profile-setup dialog; its positive button
        // opens ProfileActivity.
        assertEquals(home.getString(R.string.no_profile_title), title(dialog));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
