/* Stand-in for Play Billing (not served by any registry): its BillingClientStateListener (minified name). */
package g.c.a.a;

public interface e_2 {
    /** Setup finished. */
    void a(g_2 result);

    /** Disconnected. */
    void b();
}
