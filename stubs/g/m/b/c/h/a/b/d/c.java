/* Stand-in for the Mobile Ads SDK (not served by any registry): reads a flag (minified name). */
package g.m.b.c.h.a.b.d;

import g.m.b.c.h.a.u2;

public class c {
    public static <T> T a(u2<T> flag) {
        return flag.value;
    }
}
