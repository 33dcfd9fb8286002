package app.ads;

import android.util.Log;

import com.velnevio.muaythaitrainer.admodule.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Handles the full screen events of the app open ad.
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clear the ad references once the ad is dismissed
        Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
        // All three cached ads are cleared so a dismissed ad is not shown again; loadAd then
        // requests new ones.
        manager.defaultAd = null;
        manager.highAd = null;
        manager.mediumAd = null;
        // adShowing is static, so it is shared by every AppOpenManager.
        AppOpenManager.adShowing = false;
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Ad shown, update status
        AppOpenManager.adShowing = true;
    }
}
