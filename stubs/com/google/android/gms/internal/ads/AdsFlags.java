/* Stand-in for the Mobile Ads SDK (not served by any registry): its flags. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdsFlags {
    /** Whether the SDK may skip its initialization. */
    public static final Flag<Boolean> INIT_FLAG = new Flag<>(false);

    public static void initialize(Context context) {
    }
}
