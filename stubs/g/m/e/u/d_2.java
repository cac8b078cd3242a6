/* Stand-in for Firebase Realtime Database's DatabaseError (minified name). */
package g.m.e.u;

public class d_2 {
    public final String b;

    public d_2(String message) {
        b = message;
    }
}
