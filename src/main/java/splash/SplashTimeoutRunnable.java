/*
 * Runs when the splash wait ends and either shows one interstitial or leaves the splash.
 */
package splash;

import com.velnevio.muaythaitrainer.activity.SplashActivity;

/**
 * After the splash-ad wait: shows the first loaded interstitial behind the loading HUD, or moves
 * on when none loaded.
 */
public final class SplashTimeoutRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // areAdsReady picks the branch; the slots are then tried in primary, secondary, tertiary
        // order, and only the first non-null one is shown.
        if (activity.areAdsReady()) {
            activity.showLoadingAd();
            if (activity.interstitialAdPrimary != null) {
                // Every slot gets the same interSplashListener, so the activity handles the end of
                // the ad the same way whichever slot supplied it.
                activity.interstitialAdPrimary.setFullScreenContentCallback(activity.interSplashListener);
                activity.interstitialAdPrimary.show(activity);
            } else if (activity.interstitialAdSecondary != null) {
                activity.interstitialAdSecondary.setFullScreenContentCallback(activity.interSplashListener);
                activity.interstitialAdSecondary.show(activity);
            } else {
                activity.interstitialAdTertiary.setFullScreenContentCallback(activity.interSplashListener);
                activity.interstitialAdTertiary.show(activity);
            }
            // The HUD is dismissed right after show is called.
            activity.dismissProgressHud();
        } else {
            activity.openNextScreen();
        }
    }
}
