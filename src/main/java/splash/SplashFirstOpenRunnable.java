/*
 * Holds only the splash activity; running it calls openNextScreen, the same step the later-open
 * delay ends in.
 */
package splash;

import com.velnevio.muaythaitrainer.activity.SplashActivity;

/**
 * Ends the first-open wait: the splash moves on to the next screen.
 */
public final class SplashFirstOpenRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashFirstOpenRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openNextScreen();
    }
}
