/*
 * Raises attemptCount once per tap and stops at retryLimit: with a limit of 3, taps one to three
 * bring it to 3 and later taps leave it there.
 */
package splash;

import android.view.View;

import com.velnevio.muaythaitrainer.activity.SplashActivity;

/**
 * Counts taps on the splash icon, up to the activity's retryLimit.
 */
public final class SplashIconClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashIconClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.attemptCount < activity.retryLimit) {
            activity.attemptCount++;
        }
    }
}
