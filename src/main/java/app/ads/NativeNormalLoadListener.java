/*
 * Delivers the normal-priority native ad from AdManager.loadNativeAds through the same shared
 * counter as the high and medium listeners.
 */
package app.ads;

import android.util.Log;

import callbacks.AdCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicInteger;

public final class NativeNormalLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AtomicInteger loadedPriority;

    public final AdCallback listener;

    public NativeNormalLoadListener(AtomicInteger loadedPriority, AdCallback listener) {
        this.loadedPriority = loadedPriority;
        this.listener = listener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Log.d("MaticAd", "loadAds Native normal loaded");
        // Passes only at -1, so a normal ad arriving after either higher ad is dropped and the
        // listener never sees it.
        if (loadedPriority.get() < 0) {
            Log.d("MaticAd", "loadAds Native normal set");
            loadedPriority.set(0);
            listener.onNativeLoaded(ad);
        }
    }
}
