/*
 * Receives the result of the high-priority interstitial request from AdManager.loadInterstitial
 * and stores a loaded ad where showInterstitial picks it over medium and normal ads; a failure is
 * only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;

// ======================  INTERSTITIAL CALLBACKS ===========================

/**
 * Callback for loading the high interstitial ad.
 * Stores the loaded ad in the manager.
 */
public final class HighInterstitialCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public HighInterstitialCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Overwrites any earlier high ad; showInterstitial sets it back to null after dismissal or
        // a failed show.
        manager.highInterstitial = interstitialAd;
        Log.i("MaticAd", "loadAds Inter high onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d(
                "MaticAd",
                "loadAds Inter High " + adError.toString()
        );
    }
}
