/*
 * Ad listener that shows the program screen's banner once an ad has loaded; until then the banner
 * keeps its earlier visibility.
 */
package app.workout.listeners;

import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

public final class ProgramBannerAdListener extends com.google.android.gms.ads.AdListener {
    public final ProgramActivity activity;

    public ProgramBannerAdListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
