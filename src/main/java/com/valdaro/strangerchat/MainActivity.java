/*
 * Launcher that either forwards a signed-in user straight to HomeActivity or shows the intro pager
 * with Google and guest sign-in buttons. A Google sign-in result with request code 1526 arrives in
 * onActivityResult. There the account's id token becomes a Firebase credential, and
 * AuthCompleteListener receives the outcome of signing in with it. The two exits, onSignedIn and
 * openHome, both finish this activity, so the launcher does not stay behind on the back stack.
 */
package com.valdaro.strangerchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import app.chat.ui.IntroPagerAdapter;
import app.model.IntroItem;
import app.ui.listeners.AnonymousSignInClickListener;
import app.ui.listeners.AuthCompleteListener;
import app.ui.listeners.EmptyClickListener;
import app.ui.listeners.GoogleSignInClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

/**
 * Launcher: the intro pager with Google and guest sign-in. A signed-in user goes straight home.
 */
public class MainActivity extends AppCompatActivity {

    public FirebaseAuth auth;
    public GoogleSignInClient googleSignInClient;
    public View signInLayout, progressBar, rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();
        // The check runs before setContentView. A returning user therefore leaves without any of
        // the intro or sign-in views being built.
        if (auth.currentUser != null) {
            openHome();
            // Without this return, the rest of onCreate would inflate the layout and wire buttons
            // for an activity that is already finishing.
            return;
        }
        setContentView(R.layout.activity_main);

        rootView = findViewById(R.id.main_root);
        signInLayout = findViewById(R.id.main_sign_in_layout);
        // The progress overlay swallows taps while a sign-in runs.
        progressBar = findViewById(R.id.main_progress);
        progressBar.setOnClickListener(new EmptyClickListener(this));

        // Three pages, each built from a drawable and two string resources. The adapter shows them
        // in the order they are added.
        ArrayList<IntroItem> items = new ArrayList<>();
        items.add(new IntroItem(R.drawable.ic_launcher_foreground, R.string.intro_title_1, R.string.intro_des_1));
        items.add(new IntroItem(R.drawable.emoji, R.string.intro_title_2, R.string.intro_des_2));
        items.add(new IntroItem(R.drawable.girl, R.string.intro_title_3, R.string.intro_des_3));
        ViewPager introPager = findViewById(R.id.main_intro_pager);
        introPager.setAdapter(new IntroPagerAdapter(this, items));

        // Default sign-in options, asking for the id token that Firebase Auth takes.
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(GoogleSignInOptions.DEFAULT_SIGN_IN.scopes), null, true,
                false, false, getString(R.string.default_web_client_id), null, new HashMap<>(), null);
        googleSignInClient = new GoogleSignInClient(this, options);

        findViewById(R.id.main_google_btn).setOnClickListener(new GoogleSignInClickListener(this));
        findViewById(R.id.main_guest_btn).setOnClickListener(new AnonymousSignInClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This request code is the only one handled. Any other result is passed to super and
        // ignored.
        if (requestCode == 1526) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                auth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                        .addOnCompleteListener(this, new AuthCompleteListener(this));
            } catch (ApiException e) {
                // Shows the sign-in buttons again and hides the overlay, so the user can retry
                // after a failed or cancelled Google sign-in.
                signInLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(this, "Google sign in failed", Toast.LENGTH_LONG).show();
            }
        }
    }

    // A new guest account has no profile yet.
    public void onSignedIn() {
        startActivity(new Intent(this, ProfileActivity.class));
        finish();
    }

    public void openHome() {
        // finish() after startActivity takes the launcher off the back stack, so pressing back on
        // the home screen does not return to it.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
