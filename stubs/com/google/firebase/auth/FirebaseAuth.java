/*
 * Stand-in for Firebase Auth's FirebaseAuth: one device holds every account, so a test can sign
 * in as several users in turn. Guests get a fresh uid; a Google account keeps its uid.
 */
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import com.google.android.gms.internal.firebase_auth_api.AuthBackend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    /** The signed-in user, null when signed out. */
    public FirebaseUser currentUser;
    /** The auth backend. */
    public final AuthBackend backend = new AuthBackend();
    /** Users by their Google account. */
    final Map<String, FirebaseUser> googleUsers = new HashMap<>();

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return app.component(FirebaseAuth.class, FirebaseAuth::new);
    }

    /** Signs in as a new guest. */
    public Task<AuthResult> signInAnonymously() {
        return FirebaseApp.run(() -> {
            // Always a fresh guest; Firebase returns the signed-in user when a guest is already
            // signed in.
            currentUser = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28), null, true);
            return new AuthResult(currentUser);
        });
    }

    /** Signs in with a Google credential, as the user linked to that account or a new one. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return FirebaseApp.run(() -> {
            GoogleSignInAccount account = account(credential);
            FirebaseUser user = googleUsers.get(account.getEmail());
            if (user == null || user.deleted) {
                user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28),
                        account.getDisplayName(), false);
                googleUsers.put(account.getEmail(), user);
            }
            currentUser = user;
            return new AuthResult(user);
        });
    }

    static GoogleSignInAccount account(AuthCredential credential) throws Exception {
        GoogleSignInAccount account = GoogleSignIn.issuedAccount(credential.idToken);
        if (account == null) throw new Exception("The supplied auth credential is malformed or has expired.");
        return account;
    }

    /** Links the user to the credential's Google account; fails if another user has it. */
    public void link(FirebaseUser user, AuthCredential credential) throws Exception {
        GoogleSignInAccount account = account(credential);
        FirebaseUser owner = googleUsers.get(account.getEmail());
        if (owner != null && owner != user && !owner.deleted) {
            throw new Exception("This credential is already associated with a different user account.");
        }
        googleUsers.put(account.getEmail(), user);
    }

    /** Signs out. */
    public void signOut() {
        currentUser = null;
    }
}
