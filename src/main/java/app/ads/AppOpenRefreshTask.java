package app.ads;

import com.velnevio.muaythaitrainer.admodule.AppOpenManager;

/**
 * A task that hides the loading dialog and shows the app open ad.
 */
public final class AppOpenRefreshTask implements Runnable {

    public final AppOpenManager appOpenManager;

    public AppOpenRefreshTask(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * defaultAd must be set when this runs; a null ad throws NullPointerException after the dialog
     * is already dismissed.
     */
    @Override
    public final void run() {
        // Hide the dialog
        appOpenManager.dismissLoadingDialog();
        // Show the ad
        appOpenManager.defaultAd.show(appOpenManager.currentActivity);
    }
}
