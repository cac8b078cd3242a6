/* Stand-in for the Mobile Ads SDK (not served by any registry): the started status. */
package com.google.android.gms.internal.ads;

public class StartedInitializationStatus {
    public StartedInitializationStatus(MobileAdsSettingManager manager) {
    }
}
