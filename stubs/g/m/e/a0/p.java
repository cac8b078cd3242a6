/* Stand-in for Cloud Functions' FirebaseFunctionsException (minified name). */
package g.m.e.a0;

public class p extends Exception {
    public enum a { NOT_FOUND, INVALID_ARGUMENT, UNAUTHENTICATED }

    /** The error code. */
    public final a o;

    public p(a code, String message) {
        super(message);
        o = code;
    }
}
