/*
 * Keeps the loaded interstitial ad in HomeActivity's static field, or clears that field when
 * loading fails. It attaches an InterstitialCallback to the loaded ad, which clears the field
 * again once the ad shows, is dismissed or fails to show.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valdaro.strangerchat.HomeActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("StrangerChat", loadAdError.getMessage());
        HomeActivity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        HomeActivity.interstitialAd = ad;
        Log.i("StrangerChat", "onAdLoaded");
        HomeActivity.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
