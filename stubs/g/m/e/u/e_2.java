/* Stand-in for Firebase Realtime Database's DatabaseException (minified name). */
package g.m.e.u;

public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
