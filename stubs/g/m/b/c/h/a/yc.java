/* Stand-in for the Mobile Ads SDK (not served by any registry): its process-wide setup (minified name). */
package g.m.b.c.h.a;

import android.content.Context;

public class yc {
    public static yc b;

    public void a(Context context, String appId) {
    }
}
