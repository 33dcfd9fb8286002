package app.ads;

import com.velnevio.muaythaitrainer.admodule.AppOpenManager;

import state.StateHolder;
import tasks.HostTask;
import tasks.TaskHost;

/**
 * Runs one of three actions chosen by actionType; target must have the type that case casts to, or
 * run throws ClassCastException.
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
                TaskHost curr = (TaskHost) target;
                curr.executor.enqueue(new HostTask(curr));
                break;
            default:
                // Any actionType other than 0 or 1 lands here, so target must then be a
                // StateHolder.
                StateHolder holder = (StateHolder) target;
                holder.setActive(true);
                break;
        }
    }
}
