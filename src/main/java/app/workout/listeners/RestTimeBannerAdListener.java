/*
 * Ad listener that shows the rest-time screen's banner once an ad has loaded; until then the
 * banner keeps its earlier visibility.
 */
package app.workout.listeners;

import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.workout.RestTimeActivity;

public final class RestTimeBannerAdListener extends com.google.android.gms.ads.AdListener {
    public final RestTimeActivity activity;

    public RestTimeBannerAdListener(RestTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
