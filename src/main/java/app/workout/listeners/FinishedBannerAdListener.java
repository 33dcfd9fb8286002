package app.workout.listeners;

import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.workout.FinishedActivity;

public final class FinishedBannerAdListener extends t5.c_2 {
    public final FinishedActivity activity;

    public FinishedBannerAdListener(FinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void e() {
        this.activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
