/*
 * Whatever kind it holds, running it calls openNextScreen on the stored splash, which must still
 * be able to start its next screen.
 */
package splash;

import com.velnevio.muaythaitrainer.activity.SplashActivity;

/**
 * Ends the plain wait of a later open without splash ads.
 */
public final class SplashDelayRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public SplashDelayRunnable(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openNextScreen();
    }
}
