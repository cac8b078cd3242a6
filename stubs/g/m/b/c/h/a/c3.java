/* Stand-in for the Mobile Ads SDK (not served by any registry): its flags (minified name). */
package g.m.b.c.h.a;

import android.content.Context;

public class c3 {
    /** Whether the SDK may skip its initialization. */
    public static final u2<Boolean> c3 = new u2<>(false);

    public static void a(Context context) {
    }
}
