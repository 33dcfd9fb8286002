package app.workout.listeners;

import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

public final class ProgramBannerAdListener extends t5.c_2 {
    public final ProgramActivity activity;

    public ProgramBannerAdListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void e() {
        this.activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
