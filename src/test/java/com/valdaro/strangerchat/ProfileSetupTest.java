/*
 * Robolectric tests of the profile setup screen, with native graphics, storage and camera
 * permissions granted, and a guest user in place before the activity is built. The first test
 * picks a gallery picture through the popup menu and a faked chooser result. It checks the
 * compressed copy, the upload links and the preview dialog, then fills in gender, terms, name and
 * about, and expects the users_ppd entry and a start of HomeActivity. The second test checks that
 * setup is refused for each missing piece in turn and that nothing is stored.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.util.Collections;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileSetupTest {
    private FirebaseUser user;
    private ProfileActivity profile;

    @Before
    public void open() {
        Host.providers();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the gallery and camera paths run as if the user
        // had allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        user = Host.guest();
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    private void pickFromGallery(File picture) {
        profile.addPicImage.performClick();
        // Chooses the gallery item of the popup that the add-picture tap opened;
        // performIdentifierAction runs that item's handler.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.profile_gallery, 0);
        ShadowActivity.IntentForResult chooser = shadowOf(profile).getNextStartedActivityForResult();
        // Answers the chooser the activity started with RESULT_OK and the data from Host.picked;
        // the idle then lets compression and upload callbacks run.
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, Host.picked(picture));
        Host.idle();
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order; returns
     * null when the tree holds no ImageView.
     */
    private static ImageView firstImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView image = firstImage(((ViewGroup) view).getChildAt(i));
            if (image != null) return image;
        }
        return null;
    }

    private String snackbar() {
        // Idles first so that a snackbar posted by a pending callback is shown; returns null when
        // there is no snackbar text view.
        Host.idle();
        TextView text = profile.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private Object stored() {
        // Reads the raw value at users_ppd/<uid> straight from the database repo; this is null
        // when nothing was written, as the second test expects.
        return FirebaseDatabase.getInstance().getReference().repo.get("users_ppd/" + user.getUid());
    }

    @Test
    public void aPickedPictureIsUploadedAndTheSavedProfileOpensHome() throws Exception {
        pickFromGallery(Host.picture("me.png"));

        File compressed = new File(profile.picturesDir, "me.png");
        assertTrue(compressed.isFile());
        assertNotNull(profile.publicProfile.profile_pic);
        // One pick sets both the profile picture and the account image link.
        assertNotNull(profile.publicProfile.user_gogle_img_link);
        profile.profilePicImage.performClick();
        ImageView shown = firstImage(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog's image loads asynchronously, so the test polls until a drawable is set.
        Host.await(() -> shown.getDrawable() != null);
        assertNotNull(shown.getDrawable());

        profile.findViewById(R.id.male_btn).performClick();
        profile.findViewById(R.id.female_btn).performClick();
        // Pressing male and then female leaves only female checked, so the group allows a single
        // choice.
        assertEquals(Collections.singletonList(R.id.female_btn), profile.genderGroup.getCheckedButtonIds());
        profile.radioButton.setChecked(true);
        profile.nameEditText.setText("Zoe");
        profile.aboutEditText.setText("Hi there");
        profile.setupButton.performClick();
        Host.idle();

        // Turns the stored raw value into a PublicPD using the database's own class mapping.
        PublicPD saved = CustomClassMapper.convertToCustomClass(stored(), PublicPD.class);
        assertEquals("Zoe", saved.name);
        assertEquals("Female", saved.gender);
        assertEquals("Hi there", saved.about_user);
        assertEquals(profile.publicProfile.profile_pic, saved.profile_pic);
        assertEquals(HomeActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMissingPieceIsRefusedInTurnAndNothingIsWritten() throws Exception {
        // A gender is chosen but there is no photo yet, so the first refusal is about the main
        // photo.
        profile.findViewById(R.id.male_btn).performClick();
        profile.setupButton.performClick();
        assertEquals(profile.getString(R.string.main_profile_photo), snackbar());

        pickFromGallery(Host.picture("me.png"));
        // Starts a second upload that is still running, so the next tap is refused with the
        // please-wait message; the idle inside snackbar() lets it finish, which is why the tap at
        // 269 reaches the terms check.
        profile.uploadImage(Uri.fromFile(Host.picture("account.png")), 0); // the account picture is on its way
        profile.setupButton.performClick();
        assertEquals(profile.getString(R.string.please_wait_img_uploading), snackbar());
        profile.setupButton.performClick();
        assertEquals(profile.getString(R.string.agree_with_cond), snackbar());

        profile.radioButton.setChecked(true);
        profile.setupButton.performClick();
        // An empty name is reported both in the snackbar and as an error on the name field.
        assertEquals(profile.getString(R.string.enter_name), snackbar());
        assertEquals(profile.getString(R.string.enter_name), profile.nameEditText.getError().toString());

        // After four refusals, nothing exists at users_ppd/<uid>.
        assertNull(stored());
    }
}
