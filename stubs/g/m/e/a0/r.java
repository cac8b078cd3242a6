/* Stand-in for Cloud Functions' HttpsCallOptions (minified name). */
package g.m.e.a0;

public class r {
}
