/* Stand-in for Firebase Realtime Database's ValueEventListener (minified name). */
package g.m.e.u;

public interface p {
    void b(c_2 snapshot);

    void a(d_2 error);
}
