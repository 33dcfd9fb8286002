/*
 * A base class with empty hooks rather than an interface, so a screen overrides only the events it
 * needs.
 */
package callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The app's ad callback: each screen overrides what it waits for. onAdFinished comes when an
 * interstitial closed, failed to show or was not loaded, so the screen goes on either way.
 */
public class AdCallback {
    public void onAdFinished() {
    }

    public void onNativeLoaded(NativeAd nativeAd) {
    }

    public void onLoadFailed() {
    }
}
