package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;
import com.valdaro.strangerchat.HomeActivity;

/**
 * The constructor argument is not kept.
 */
public class InterstitialCallback extends FullScreenContentCallback {

    public InterstitialCallback(InterstitialLoadCallback loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // The ad is cleared on dismiss, on failure to show and once shown. A shown ad is never
        // reused, so each showing needs a fresh load.
        HomeActivity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
// Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        HomeActivity.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
// Called when fullscreen content is shown.
        HomeActivity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
