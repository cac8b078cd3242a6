/* Stand-in for the Mobile Ads SDK (not served by any registry): its process-wide setup. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ProcessSetup {
    public static ProcessSetup instance;

    public void setUp(Context context, String appId) {
    }
}
