/* Stand-in for Firebase Realtime Database's DatabaseReference (minified name). */
package g.m.e.u;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import g.m.e.u.t.Repo;

public class g_2 extends m_2 {

    g_2(Repo repo, String path) {
        super(repo, path);
    }

    /** The child at a relative path. */
    public g_2 i(String child) {
        return new g_2(a_4, Repo.join(path, child));
    }

    /** Writes a value (a model object, map or plain value); null deletes. */
    public Task<Void> l(Object value) {
        a_4.set(path, g.m.e.u.t.a1.q.a.a(value));
        return FirebaseApp.run(() -> null);
    }

    /** A child under a new unique, time-ordered key. */
    public g_2 k() {
        return i(a_4.push());
    }

    /** The last part of the path; null at the root. */
    public String j() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
