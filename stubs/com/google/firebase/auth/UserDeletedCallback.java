/* Stand-in for Firebase Auth's callback that signs out a user once it is deleted. */
package com.google.firebase.auth;

public class UserDeletedCallback {
    private final FirebaseAuth auth;
    private final FirebaseUser user;

    public UserDeletedCallback(FirebaseAuth auth, FirebaseUser user) {
        this.auth = auth;
        this.user = user;
    }

    public void deleted() {
        user.deleted = true;
        if (auth.currentUser == user) auth.signOut();
    }
}
