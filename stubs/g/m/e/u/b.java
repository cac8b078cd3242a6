/* Stand-in for Firebase Realtime Database's ChildEventListener (minified name). */
package g.m.e.u;

public interface b {
    void a(d_2 error);

    /** A child changed. */
    void b(c_2 snapshot, String previousChildName);

    /** A child was added. */
    void c(c_2 snapshot, String previousChildName);

    /** A child moved. */
    void d(c_2 snapshot, String previousChildName);

    /** A child was removed. */
    void e(c_2 snapshot);
}
