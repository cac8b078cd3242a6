/*
 * Stand-in for Firebase Auth's FirebaseAuth: one device holds every account, so a test can sign
 * in as several users in turn. Guests get a fresh uid; a Google account keeps its uid.
 */
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import g.m.b.c.h.i.kg;
import g.m.e.r.e_2;
import g.m.e.r.s;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    /** The signed-in user, null when signed out. */
    public s f;
    /** The auth backend. */
    public final kg e = new kg();
    /** Users by their Google account. */
    final Map<String, s> googleUsers = new HashMap<>();

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return app.component(FirebaseAuth.class, FirebaseAuth::new);
    }

    /** Signs in as a new guest. */
    public Task<e_2> f() {
        return FirebaseApp.run(() -> {
            f = new s(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28), null, true);
            return new e_2(f);
        });
    }

    /** Signs in with a Google credential, as the user linked to that account or a new one. */
    public Task<e_2> signInWithCredential(AuthCredential credential) {
        return FirebaseApp.run(() -> {
            GoogleSignInAccount account = account(credential);
            s user = googleUsers.get(account.getEmail());
            if (user == null || user.deleted) {
                user = new s(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28),
                        account.getDisplayName(), false);
                googleUsers.put(account.getEmail(), user);
            }
            f = user;
            return new e_2(user);
        });
    }

    static GoogleSignInAccount account(AuthCredential credential) throws Exception {
        GoogleSignInAccount account = GoogleSignIn.issuedAccount(credential.idToken);
        if (account == null) throw new Exception("The supplied auth credential is malformed or has expired.");
        return account;
    }

    /** Links the user to the credential's Google account; fails if another user has it. */
    public void link(s user, AuthCredential credential) throws Exception {
        GoogleSignInAccount account = account(credential);
        s owner = googleUsers.get(account.getEmail());
        if (owner != null && owner != user && !owner.deleted) {
            throw new Exception("This credential is already associated with a different user account.");
        }
        googleUsers.put(account.getEmail(), user);
    }

    /** Signs out. */
    public void i() {
        f = null;
    }
}
