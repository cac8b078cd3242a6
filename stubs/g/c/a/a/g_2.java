/* Stand-in for Play Billing (not served by any registry): its BillingResult (minified name). */
package g.c.a.a;

public class g_2 {
    /** Response code (0 is OK, 1 user canceled) and debug message. */
    public final int a;
    public final String b;

    public g_2(int code, String message) {
        a = code;
        b = message;
    }
}
