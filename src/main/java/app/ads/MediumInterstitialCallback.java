package app.ads;

import android.util.Log;

import interstitial.Interstitial;
import interstitial.InterstitialLoadListener;

import loading.LoadError;

// ======================  INTERSTITIAL CALLBACKS ===========================

public final class MediumInterstitialCallback extends InterstitialLoadListener {
    public final AdManager manager;

    public MediumInterstitialCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLoaded(Object ad) {
        Interstitial interstitialAd = (Interstitial) ad;
        // Replaces any earlier medium ad; showInterstitial uses this slot only when no high ad is
        // loaded.
        manager.mediumInterstitial = interstitialAd;
        Log.i("MaticAd", "loadAds Inter medium onAdLoaded");
    }

    @Override
    public final void onLoadFailed(LoadError adError) {
        // Failure is only logged; the medium slot keeps whatever it held.
        Log.d(
                "MaticAd",
                "loadAds Inter medium " + adError.toString()
        );
    }
}
