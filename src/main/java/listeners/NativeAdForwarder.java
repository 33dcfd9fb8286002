/*
 * Adapts the ads SDK's native-load interface to AdCallback. The callback must be non-null, since
 * each loaded ad goes straight to its onNativeLoaded.
 */
package listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import callbacks.AdCallback;

/**
 * Hands a loaded native ad to the screen's callback.
 */
public final class NativeAdForwarder implements NativeAd.OnNativeAdLoadedListener {
    public final AdCallback listener;

    public NativeAdForwarder(AdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        listener.onNativeLoaded(nativeAd);
    }
}
