/*
 * Receives the medium-priority interstitial result from AdManager.loadInterstitial; the stored ad
 * is shown only when no high ad is held.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;

// ======================  INTERSTITIAL CALLBACKS ===========================

public final class MediumInterstitialCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public MediumInterstitialCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        manager.mediumInterstitial = interstitialAd;
        Log.i("MaticAd", "loadAds Inter medium onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // A failure leaves mediumInterstitial unchanged, so showInterstitial can still fall back
        // to the normal ad.
        Log.d(
                "MaticAd",
                "loadAds Inter medium " + adError.toString()
        );
    }
}
