/*
 * Receives the normal-priority interstitial result, the last of the three requests
 * AdManager.loadInterstitial issues; the stored ad is shown only when neither a high nor a medium
 * ad is held.
 */
package app.ads;

import android.util.Log;

import callbacks.AdCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;

public final class NormalInterstitialCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public final AdCallback listener;

    public NormalInterstitialCallback(AdManager manager, AdCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Any of the three fields being non-null makes hasLoadedInterstitial true, unless an
        // interstitial is already full screen.
        manager.normalInterstitial = interstitialAd;
        Log.i("MaticAd", "loadAds Inter Normal onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d(
                "MaticAd",
                "loadAds Inter Normal " + adError.toString()
        );
    }
}
