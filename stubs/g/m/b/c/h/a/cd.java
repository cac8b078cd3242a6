/* Stand-in for the Mobile Ads SDK (not served by any registry): the mediation adapters (minified name); there are none. */
package g.m.b.c.h.a;

public class cd {
}
