/* Stand-in for the Mobile Ads SDK (not served by any registry): its main-thread handler. */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class MainLooper {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
