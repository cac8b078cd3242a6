/* Stand-in for the Mobile Ads SDK (not served by any registry): its InitializationStatus (minified name). */
package g.m.b.c.a.w;

public class b {
}
