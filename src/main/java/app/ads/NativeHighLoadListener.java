/*
 * Delivers the high-priority native ad from AdManager.loadNativeAds, sharing one AtomicInteger
 * with the medium and normal listeners so each can see which rank was already delivered.
 */
package app.ads;

import android.util.Log;

import callbacks.AdCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Native ad callback: passes on the loaded high priority ad.
 */

public final class NativeHighLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AtomicInteger loadedPriority;

    public final AdCallback listener;

    public NativeHighLoadListener(AtomicInteger loadedPriority, AdCallback listener) {
        this.loadedPriority = loadedPriority;
        this.listener = listener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Log.d("MaticAd", "loadAds Native high loaded");
        // Passes unless 2 is already set; for example, a normal ad delivered first (0) still lets
        // the high ad replace it.
        if (loadedPriority.get() < 2) {
            Log.d("MaticAd", "loadAds Native high set");
            loadedPriority.set(2);
            listener.onNativeLoaded(ad);
        }
    }
}
