/*
 * Robolectric tests of the sign-in screen. A guest sign-in creates an anonymous user, opens
 * profile setup and finishes the screen. A Google sign-in starts a picker for result, and a faked
 * account result signs in under the account's name and opens home. A cancelled picker restores the
 * buttons, hides the progress bar, shows a toast and leaves nobody signed in.
 */
package com.valdaro.strangerchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private MainActivity main;

    @Before
    public void open() {
        Host.providers();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void guestSignInOpensProfileSetupWithANewUid() {
        main.findViewById(R.id.main_guest_btn).performClick();
        // The progress bar shows right on the tap, before the idle lets the sign-in finish.
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
        Host.idle();

        assertNotNull(FirebaseAuth.getInstance().currentUser.getUid());
        assertTrue(FirebaseAuth.getInstance().currentUser.isAnonymous());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void googleSignInSignsInUnderTheAccountsName() {
        main.findViewById(R.id.main_google_btn).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The picker's result must come back under request code 1526 for the screen to handle it.
        assertEquals(1526, picker.requestCode);

        // Host.googleAccount builds the result data for an account with this email and display
        // name.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Host.googleAccount("ann@mail.example", "Ann"));
        Host.idle();

        assertEquals("Ann", FirebaseAuth.getInstance().currentUser.getDisplayName());
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledGoogleSignInBringsTheButtonsBack() {
        main.findViewById(R.id.main_google_btn).performClick();
        // The buttons are hidden while the picker is open.
        assertEquals(View.GONE, main.signInLayout.getVisibility());
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();

        // A cancelled result with no data.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        Host.idle();

        assertEquals(View.VISIBLE, main.signInLayout.getVisibility());
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertEquals("Google sign in failed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, FirebaseAuth.getInstance().currentUser);
    }
}
