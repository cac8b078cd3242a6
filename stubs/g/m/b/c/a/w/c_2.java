/* Stand-in for the Mobile Ads SDK (not served by any registry): its OnInitializationCompleteListener (minified name). */
package g.m.b.c.a.w;

public interface c_2 {
    void a(b status);
}
