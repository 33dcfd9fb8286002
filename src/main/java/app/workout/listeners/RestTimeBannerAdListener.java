package app.workout.listeners;

import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.workout.RestTimeActivity;

public final class RestTimeBannerAdListener extends t5.c_2 {
    public final RestTimeActivity activity;

    public RestTimeBannerAdListener(RestTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void e() {
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
