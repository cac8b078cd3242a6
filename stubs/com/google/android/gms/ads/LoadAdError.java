/* Stand-in for the Mobile Ads SDK (not served by any registry): LoadAdError. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
