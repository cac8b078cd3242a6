/* Stand-in for the Mobile Ads SDK (not served by any registry): hands one listener the started status. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class InitializationCompleteRunnable implements Runnable {
    private final OnInitializationCompleteListener listener;

    public InitializationCompleteRunnable(MobileAdsSettingManager manager, OnInitializationCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
