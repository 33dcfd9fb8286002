/*
 * Shows CustomMyWorkoutActivity's banner once an ad has loaded. A failed load leaves the banner
 * untouched.
 */
package app.customworkout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velnevio.muaythaitrainer.activity.ui.custom.CustomMyWorkoutActivity;

public final class BannerAdListener extends AdListener {
    public final CustomMyWorkoutActivity activity;

    public BannerAdListener(CustomMyWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
