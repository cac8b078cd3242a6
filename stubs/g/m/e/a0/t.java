/* Stand-in for Cloud Functions' HttpsCallableResult (minified name). */
package g.m.e.a0;

public class t {
    /** The data the function returned. */
    public final Object a;

    public t(Object data) {
        a = data;
    }
}
