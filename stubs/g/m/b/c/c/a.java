/* Stand-in for the Mobile Ads SDK (not served by any registry): its log (minified name). */
package g.m.b.c.c;

import android.util.Log;

public class a {
    public static void p3(String message) {
        Log.i("Ads", message);
    }

    public static void F3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
