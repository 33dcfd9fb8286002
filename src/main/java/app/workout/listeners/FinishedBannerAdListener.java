/*
 * Ad listener that shows the finished screen's banner once an ad has loaded; before that the
 * banner keeps the visibility the activity gave it.
 */
package app.workout.listeners;

import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.workout.FinishedActivity;

public final class FinishedBannerAdListener extends com.google.android.gms.ads.AdListener {
    public final FinishedActivity activity;

    public FinishedBannerAdListener(FinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
