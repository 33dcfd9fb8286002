/*
 * Delivers the medium-priority native ad from AdManager.loadNativeAds, reading and updating the
 * counter shared with the high and normal listeners.
 */
package app.ads;

import android.util.Log;

import callbacks.AdCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicInteger;

public final class NativeMediumLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AtomicInteger loadedPriority;

    public final AdCallback listener;

    public NativeMediumLoadListener(AtomicInteger loadedPriority, AdCallback listener) {
        this.loadedPriority = loadedPriority;
        this.listener = listener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Log.d("MaticAd", "loadAds Native medium loaded");
        // Passes only at -1 or 0, so a medium ad arriving after high set 2 is dropped, but one
        // arriving after a normal ad is delivered.
        if (loadedPriority.get() < 1) {
            Log.d("MaticAd", "loadAds Native medium set");
            loadedPriority.set(1);
            listener.onNativeLoaded(ad);
        }
    }
}
