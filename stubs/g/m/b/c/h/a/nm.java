/* Stand-in for the Mobile Ads SDK (not served by any registry): its main-thread handler (minified name). */
package g.m.b.c.h.a;

import android.os.Handler;
import android.os.Looper;

public class nm {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
