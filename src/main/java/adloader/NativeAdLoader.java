/*
 * Forwards native ad results to whichever screen callback was set last. Each load call stores the
 * callback and passes this loader itself to AdManager, so results come back through onNativeLoaded
 * or onLoadFailed and go on to the stored callback.
 */
package adloader;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdManager;
import callbacks.AdCallback;

/**
 * Loads native ads for one screen at a time and hands the loaded ad to that screen's callback.
 */
public final class NativeAdLoader extends AdCallback {
    public AdCallback callback;

    /** Replaces the screen's callback; null when the screen goes away. */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * Requests with two ad unit ids. A later call replaces the callback, so an earlier request's
     * result goes to the newer screen.
     */
    public void loadNative(Activity activity, AdCallback callback) {
        this.callback = callback;
        AdManager.loadNativeAds(activity, "YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2", "", this);
    }

    public void loadNativeAdShort(Activity activity, AdCallback callback) {
        this.callback = callback;
        AdManager.loadNativeAds(activity, "YOUR_NATIVE_AD_UNIT_ID_1", "", "", this);
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        onNativeLoaded(nativeAd);
    }

    @Override
    public void onNativeLoaded(NativeAd nativeAd) {
        // Null after setCallback(null), and the result is then dropped.
        if (callback != null) {
            callback.onNativeLoaded(nativeAd);
        }
    }

    @Override
    public void onLoadFailed() {
        if (callback != null) {
            callback.onLoadFailed();
        }
    }
}
