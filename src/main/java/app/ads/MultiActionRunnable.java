package app.ads;

import com.velnevio.muaythaitrainer.admodule.AppOpenManager;

/**
 * Shows the app-open ad held by the AppOpenManager target after the loading dialog: actionType 0
 * the medium ad, 1 the high ad.
 */
public final class MultiActionRunnable implements Runnable {
    public final int actionType;

    public final Object target;

    public MultiActionRunnable(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                // Hide the loading dialog and show the ad
                AppOpenManager mgr = (AppOpenManager) target;
                mgr.dismissLoadingDialog();
                mgr.mediumAd.show(mgr.currentActivity);
                break;
            case 1:
                AppOpenManager manager = (AppOpenManager) target;
                manager.dismissLoadingDialog();
                manager.highAd.show(manager.currentActivity);
                break;
        }
    }
}
