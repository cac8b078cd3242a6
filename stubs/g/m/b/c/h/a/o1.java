/* Stand-in for the Mobile Ads SDK (not served by any registry): the started status (minified name). */
package g.m.b.c.h.a;

public class o1 {
    public o1(q1 manager) {
    }
}
