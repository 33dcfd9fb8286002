/*
 * Makes the select-exercise screen's bannerAd visible when an ad loads; no other ad event changes
 * it.
 */
package app.workout.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;

public final class BannerAdListener extends AdListener {
    public final SelectExerciseActivity activity;

    public BannerAdListener(SelectExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.bannerAd.setVisibility(View.VISIBLE);
    }
}
