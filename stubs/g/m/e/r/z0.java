/* Stand-in for Firebase Auth's callback (minified name) that signs out a user once it is deleted. */
package g.m.e.r;

import com.google.firebase.auth.FirebaseAuth;

public class z0 {
    private final FirebaseAuth auth;
    private final s user;

    public z0(FirebaseAuth auth, s user) {
        this.auth = auth;
        this.user = user;
    }

    public void deleted() {
        user.deleted = true;
        if (auth.f == user) auth.i();
    }
}
