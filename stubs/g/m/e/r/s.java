/* Stand-in for Firebase Auth's FirebaseUser (minified name). */
package g.m.e.r;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

public class s {
    private final FirebaseAuth auth;
    private final String uid;
    private final String displayName;
    private boolean anonymous;
    public boolean deleted;

    public s(FirebaseAuth auth, String uid, String displayName, boolean anonymous) {
        this.auth = auth;
        this.uid = uid;
        this.displayName = displayName;
        this.anonymous = anonymous;
    }

    /** The uid. */
    public String D0() {
        return uid;
    }

    /** The display name. */
    public String w0() {
        return displayName;
    }

    /** Whether this is a guest account. */
    public boolean E0() {
        return anonymous;
    }

    /** Links a guest account to a Google credential. */
    public Task<e_2> F0(AuthCredential credential) {
        return FirebaseApp.run(() -> {
            auth.link(this, credential);
            anonymous = false;
            return new e_2(this);
        });
    }

    /** The app the user belongs to. */
    public FirebaseApp G0() {
        return FirebaseApp.getInstance();
    }
}
