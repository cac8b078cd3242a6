/*
 * Hosts the signed-in user's home screen and holds app-wide state in static fields that other
 * screens read. onCreate assumes a Firebase user is already signed in. It reads the user's stored
 * profile once, and it registers listeners on the ban entry, the update-required flag and the
 * rate-us entry, which fire again on every change. It also requests the messaging token and starts
 * loading an interstitial ad. The static helpers let any activity show that ad or prompt for a
 * profile, and onActivityResult finishes linking the guest account to a Google account.
 */
package com.valdaro.strangerchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valdaro.strangerchat.model.PublicPD;

import app.chat.ui.HomePagerAdapter;
import app.ui.listeners.AppUpdateRequiredListener;
import app.ui.listeners.BannedCheckListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.GoogleLinkListener;
import app.ui.listeners.TokenRecordListener;
import app.ui.listeners.HomeDataListener;
import app.ui.listeners.InterstitialLoadCallback;
import app.ui.listeners.ProfileOpenClickListener;
import app.ui.listeners.RateUsListener;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Home: the drawer, the online and friends tabs, and the checks run for a signed-in user.
 */
public class HomeActivity extends AppCompatActivity {

    /** The user's own public profile; null until loaded or when none is stored. */
    public static PublicPD publicProfile;
    public static int friendCount;
    /**
     * Static, so any activity can show the same ad through showInterstitial.
     */
    public static InterstitialAd interstitialAd;
    /** Whether the paid upgrade, which unlocks video calls, is held. */
    public static boolean J;

    public FirebaseUser currentUser;
    public FirebaseDatabase database;
    public FirebaseFirestore firestore;
    public MenuItem menuItem;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public HomePagerAdapter pagerAdapter;
    public boolean ready, backPressedOnce;

    /** Shows the loaded interstitial, if any. */
    public static void showInterstitial(Activity activity) {
        // When no ad is held the call does nothing, so callers need no check of their own.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    /** Asks a user without a profile to set one up. */
    public static void askToSetUpProfile(Context context) {
        // The positive button hands the context to ProfileOpenClickListener. The negative button
        // uses a shared dismiss listener, so a refused prompt only closes the dialog.
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.no_profile_title)
                .setMessage(R.string.no_profile_text)
                .setPositiveButton(R.string.set_up_profile, new ProfileOpenClickListener(context))
                .setNegativeButton(R.string.no, DismissDialogListener.instance)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The uid taken from this user keys every database path below, so this screen must only be
        // opened once someone is signed in.
        currentUser = FirebaseAuth.getInstance().currentUser;

        database = FirebaseDatabase.getInstance();
        firestore = FirebaseFirestore.getInstance();

        // The profile is read a single time. Later edits to it do not reach this listener.
        database.getReference().child("users_ppd/" + currentUser.getUid()).addListenerForSingleValueEvent(new HomeDataListener(this));
        // This and the next two listeners stay registered, so a ban, a required update or a
        // rate-us change made while the screen is open still reaches it.
        database.getReference().child("banned/" + currentUser.getUid()).addValueEventListener(new BannedCheckListener(this));
        database.getReference().child("update_required").addValueEventListener(new AppUpdateRequiredListener(this));
        database.getReference().child("rateus/" + currentUser.getUid()).addValueEventListener(new RateUsListener(this));

        // Passing the activity scopes the completion listener to it, as the Task API removes
        // activity-bound listeners when the activity stops.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this, new TokenRecordListener(this));
        InterstitialAd.load(this, "ca-app-pub-interstitial", new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }

    @Override
    public void onBackPressed() {
        // The flag is set before super, which by default finishes the activity, so it is already
        // true by the time any teardown runs.
        backPressedOnce = true;
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The drawer's Google item links the guest account to the chosen Google account.
        if (requestCode == 1955) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                // Linking attaches the Google credential to the current user rather than signing
                // in afresh, so the uid, and every path keyed by it, stays the same.
                currentUser.linkWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                        .addOnCompleteListener(this, new GoogleLinkListener(this));
            } catch (ApiException e) {
                // A failed Google sign-in ends here with a toast, and no link is attempted.
                Toast.makeText(this, "Failed to Connect with google", Toast.LENGTH_LONG).show();
            }
        }
    }
}
