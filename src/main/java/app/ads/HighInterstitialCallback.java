package app.ads;

import android.util.Log;

import interstitial.Interstitial;
import interstitial.InterstitialLoadListener;

import loading.LoadError;

// ======================  INTERSTITIAL CALLBACKS ===========================

/**
 * Callback for loading the high interstitial ad.
 * Stores the loaded ad in the manager.
 */
public final class HighInterstitialCallback extends InterstitialLoadListener {
    public final AdManager manager;

    public HighInterstitialCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLoaded(Object ad) {
        Interstitial interstitialAd = (Interstitial) ad;
        // showInterstitial checks this slot first, so once loaded a high ad is shown ahead of
        // medium and normal ones.
        manager.highInterstitial = interstitialAd;
        Log.i("MaticAd", "loadAds Inter high onAdLoaded");
    }

    @Override
    public final void onLoadFailed(LoadError adError) {
        // Failure is only logged and leaves the slot unchanged, so a high ad loaded earlier stays
        // usable.
        Log.d(
                "MaticAd",
                "loadAds Inter High " + adError.toString()
        );
    }
}
