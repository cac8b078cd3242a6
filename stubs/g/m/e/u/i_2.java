/* Stand-in for Firebase Realtime Database's FirebaseDatabase (minified name): the database of this app's process, in memory. */
package g.m.e.u;

import com.google.firebase.FirebaseApp;

import g.m.e.u.t.Repo;
import g.m.e.u.t.h_2;

public class i_2 {
    /** The configuration; frozen once the database is in use. */
    public final h_2 b = new h_2();
    /** The data repository, null until the database is first used. */
    public Repo c;

    public static i_2 a() {
        return FirebaseApp.getInstance().component(i_2.class, i_2::new);
    }

    /** The root reference. */
    public g_2 b() {
        synchronized (this) {
            if (c == null) {
                c = new Repo();
                b.j = true;
            }
        }
        return new g_2(c, "");
    }
}
