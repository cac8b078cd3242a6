/* Stand-in for Firebase Auth's backend request. */
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserDeletedCallback;

public abstract class AuthRequest {
    FirebaseUser user;
    UserDeletedCallback callback;

    public void setUser(FirebaseUser user) {
        this.user = user;
    }

    /** The result callback. */
    public void setResultCallback(UserDeletedCallback callback) {
        this.callback = callback;
    }

    /** The error callback. */
    public void setErrorCallback(UserDeletedCallback callback) {
        this.callback = callback;
    }
}
