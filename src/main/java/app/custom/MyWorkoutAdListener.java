/*
 * Shows MyWorkoutActivity's banner once an ad has loaded. A failed load changes nothing.
 */
package app.custom;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velnevio.muaythaitrainer.activity.ui.custom.MyWorkoutActivity;

public final class MyWorkoutAdListener extends AdListener {
    public final MyWorkoutActivity activity;

    public MyWorkoutAdListener(MyWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
