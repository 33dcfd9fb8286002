/*
 * Forwards each native ad the loader delivers to the AdCallback given at construction, whose
 * onNativeLoaded decides where the ad is shown.
 */
package app.nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

import callbacks.AdCallback;

/**
 * Hands a loaded native ad to the screen's callback.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdCallback callback;

    public NativeAdLoadedListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        callback.onNativeLoaded(nativeAd);
    }
}
