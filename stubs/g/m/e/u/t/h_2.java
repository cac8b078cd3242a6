/* Stand-in for Firebase Realtime Database's DatabaseConfig (minified name). */
package g.m.e.u.t;

public class h_2 {
    /** Persistence enabled. */
    public boolean h;
    /** Frozen: the database is in use. */
    public boolean j;
}
