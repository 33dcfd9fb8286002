/*
 * Load callback for one of the splash screen's three interstitial slots: it writes the outcome
 * into the activity's secondary field, where SplashTimeoutRunnable looks for an ad once the wait
 * ends.
 */
package splash;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.velnevio.muaythaitrainer.activity.SplashActivity;

/**
 * Keeps the loaded splash interstitial in interstitialAdSecondary.
 */
public final class SplashInterSecondaryListener extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashInterSecondaryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.interstitialAdSecondary = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // A failed load leaves null, so the timeout passes over this slot.
        activity.interstitialAdSecondary = null;
    }
}
