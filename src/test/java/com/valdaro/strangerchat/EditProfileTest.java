/*
 * Exercises the profile editor under Robolectric with native graphics, so real bitmaps can be made
 * for the picture uploads. Most tests build the editor through open, which runs the full lifecycle
 * and idles so the stored profile has been read. Back is the save trigger: a changed profile is
 * written to users_ppd/<uid> and the first back only shows a snackbar, while a later back closes.
 * Picker and camera answers are fed in with receiveResult, and confirm answers the latest dialog
 * with its positive button.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.valdaro.strangerchat.model.PublicPD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.io.OutputStream;
import java.security.Permission;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    @Before
    public void host() {
        Host.providers();
        // Storage read is granted for every test; camera access is granted only in the test that
        // needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static EditProfileActivity open() {
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // Idling after setup lets the profile read callback run, so fields such as nameText are
        // filled before a test looks at them.
        Host.idle();
        return edit;
    }

    private static String snackbar(Activity activity) {
        // Idles first so a snackbar just posted is on screen, then reads the Material snackbar's
        // text view; it expects one to exist.
        Host.idle();
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idle so the confirmed action's database and sign-in work completes before assertions.
        Host.idle();
    }

    @Test
    public void aChangedAboutTextIsSavedOnBackAndTheScreenThenCloses() {
        FirebaseUser user = Host.userWithProfile("Ada", "Female");
        EditProfileActivity edit = open();
        assertEquals("Ada", edit.nameText.getText().toString());

        edit.aboutUserEdit.setText("I paint");
        // With a changed about text, the first back saves and shows the updating message without
        // finishing; the stored profile keeps the name and gains the new text.
        edit.onBackPressed();
        assertEquals(edit.getString(R.string.updating_profile), snackbar(edit));
        assertFalse(edit.isFinishing());
        PublicPD saved = CustomClassMapper.convertToCustomClass(FirebaseDatabase.getInstance().getReference().repo.get("users_ppd/" + user.getUid()), PublicPD.class);
        assertEquals("I paint", saved.about_user);
        assertEquals("Ada", saved.name);

        // With the save done, another back closes the screen.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void backWithNothingChangedJustCloses() {
        FirebaseUser user = Host.userWithProfile("Ada", "Female");
        // The stored about text matches what the editor will load, so back finds nothing changed.
        FirebaseDatabase.getInstance().getReference().child("users_ppd/" + user.getUid() + "/about_user").setValue("I paint");
        EditProfileActivity edit = open();
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void backBeforeTheProfileIsReadJustCloses() {
        Host.userWithProfile("Ada", "Female");
        // Built without idling, so the profile read has not been answered when back is pressed.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).create().start().resume().get();
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aUserWithoutAProfileIsToldAndTheScreenCloses() {
        // An anonymous user with no stored profile: loading fails, a toast says so and the editor
        // finishes.
        Host.guest();
        EditProfileActivity edit = open();
        assertEquals("Failed to load Profile", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void backDuringAnUploadAsksToWaitThenTheNewPictureIsSaved() throws Exception {
        FirebaseUser user = Host.userWithProfile("Ada", "Female");
        EditProfileActivity edit = open();
        edit.addPic2Image.performClick();
        // Tapping the second picture slot opens a popup; its gallery item starts a picker for a
        // result.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.profile_gallery, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        // The request code the editor uses for a gallery pick; the result must be returned with
        // this captured intent so the codes match.
        assertEquals(11554, gallery.requestCode);
        // Host.picture writes a 40 by 30 PNG to the cache folder and Host.picked registers it in
        // the media provider, so the result's content URI resolves to that file path.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, Host.picked(Host.picture("two.png")));

        // The flag is already set once the result arrives, while the upload is still running.
        assertTrue(edit.pic2Uploading);
        // Back during the upload only shows the wait message and keeps the screen open.
        edit.onBackPressed();
        assertEquals(edit.getString(R.string.please_wait_img_uploading), snackbar(edit));
        assertFalse(edit.isFinishing());

        edit.onBackPressed();
        Host.idle();
        // After the next back and an idle, the saved profile holds a pic2 URL ending in this
        // user's storage path for that slot.
        PublicPD saved = CustomClassMapper.convertToCustomClass(FirebaseDatabase.getInstance().getReference().repo.get("users_ppd/" + user.getUid()), PublicPD.class);
        assertTrue(saved.profile_pic2.endsWith("/users/" + user.getUid() + "/profile/pic2.jpg"));
    }

    @Test
    public void aCameraPictureIsUploadedToItsSlot() throws Exception {
        FirebaseUser user = Host.userWithProfile("Ada", "Female");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditProfileActivity edit = open();
        edit.addPic3Image.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.profile_camera, 0);
        ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        // The request code the editor uses for a camera capture.
        assertEquals(18750, camera.requestCode);
        // The camera's answer is simulated by writing a 40 by 30 PNG to the output URI the editor
        // put in the intent, then returning RESULT_OK with an empty intent.
        try (OutputStream out = edit.getContentResolver().openOutputStream(camera.intent.getParcelableExtra("output"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Host.idle();

        edit.onBackPressed();
        Host.idle();
        PublicPD saved = CustomClassMapper.convertToCustomClass(FirebaseDatabase.getInstance().getReference().repo.get("users_ppd/" + user.getUid()), PublicPD.class);
        // The third slot's saved URL ends in the matching pic3 path.
        assertTrue(saved.profile_pic3.endsWith("/users/" + user.getUid() + "/profile/pic3.jpg"));
    }

    @Test
    public void logoutSignsOutAndClosesTheTask() {
        Host.userWithProfile("Ada", "Female");
        EditProfileActivity edit = open();
        edit.logoutButton.performClick();
        confirm();
        // currentUser is read as a field; null means signed out.
        assertNull(FirebaseAuth.getInstance().currentUser);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deletingTheAccountMarksItRemovesTheUserAndExits() {
        FirebaseUser user = Host.userWithProfile("Ada", "Female");
        EditProfileActivity edit = open();
        edit.deleteAccountButton.performClick();
        SecurityManager before = System.getSecurityManager();
        // Confirming the delete ends with an exit call; this security manager turns exit into a
        // SecurityException that carries the status and allows every other check, so the test
        // keeps running and can read it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            SecurityException exit = assertThrows(SecurityException.class, EditProfileTest::confirm);
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so the replacement does not outlive this test, even if the
            // assertion fails.
            System.setSecurityManager(before);
        }
        // Before exiting, the account is marked under deleted/<uid>, the user is deleted and
        // signed out.
        assertEquals(Boolean.TRUE, FirebaseDatabase.getInstance().getReference().repo.get("deleted/" + user.getUid()));
        assertTrue(user.deleted);
        assertNull(FirebaseAuth.getInstance().currentUser);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aGuestLinksToGoogleAndTheLinkCardHides() {
        // Stores a profile for an anonymous user, giving a guest who can still open the editor.
        FirebaseUser guest = Host.profile(Host.guest(), "Gil", "Male");
        EditProfileActivity edit = open();
        assertEquals(View.VISIBLE, edit.googleCard.getVisibility());
        // A guest sees the Google link card and no logout button.
        assertEquals(View.GONE, edit.logoutButton.getVisibility());

        edit.linkGoogleButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        // The request code for the Google account picker; the answer carries the chosen account's
        // email and display name.
        assertEquals(1955, picker.requestCode);
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Host.googleAccount("gil@mail.example", "Gil"));
        Host.idle();

        // Linking makes the same user object non-anonymous and hides the card.
        assertFalse(guest.isAnonymous());
        assertEquals(View.GONE, edit.googleCard.getVisibility());
    }
}
