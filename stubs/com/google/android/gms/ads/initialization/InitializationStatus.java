/* Stand-in for the Mobile Ads SDK (not served by any registry): its InitializationStatus. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
