/* Stand-in for Firebase Auth's FirebaseUser. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String displayName;
    private boolean anonymous;
    public boolean deleted;

    public FirebaseUser(FirebaseAuth auth, String uid, String displayName, boolean anonymous) {
        this.auth = auth;
        this.uid = uid;
        this.displayName = displayName;
        this.anonymous = anonymous;
    }

    /** The uid. */
    public String getUid() {
        return uid;
    }

    /** The display name. */
    public String getDisplayName() {
        return displayName;
    }

    /** Whether this is a guest account. */
    public boolean isAnonymous() {
        return anonymous;
    }

    /** Links a guest account to a Google credential. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseApp.run(() -> {
            auth.link(this, credential);
            anonymous = false;
            return new AuthResult(this);
        });
    }

    /** The app the user belongs to. */
    public FirebaseApp getApp() {
        return FirebaseApp.getInstance();
    }
}
