/* Stand-in for the Mobile Ads SDK (not served by any registry): the callback that marks the SDK started. */
package com.google.android.gms.internal.ads;

public class InitializationCallback implements Runnable {
    private final MobileAdsSettingManager manager;

    public InitializationCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.notifyInitialized();
    }
}
