/*
 * Puts the ad into the session's nativeAd LiveData, so every observer of it, onboarding included,
 * receives it. setValue requires the main thread, so this callback must be delivered there.
 */
package splash;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.activity.SplashActivity;

import callbacks.AdCallback;

/**
 * Hands a native ad preloaded on the first open to the session, where onboarding shows it.
 */
public final class SplashHighAdListener extends AdCallback {
    public final SplashActivity activity;

    public SplashHighAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeLoaded(NativeAd nativeAd) {
        FitnessApplication.fromContext(activity).sessionManager.nativeAd.setValue(nativeAd);
    }
}
