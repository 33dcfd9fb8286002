/*
 * Debounced tap handler for the lifetime card; the three plan listeners are alike because
 * chosePlan tells them apart.
 */
package com.velnevio.muaythaitrainer.activity.premium;

import android.view.View;

import app.click.DebouncedClickListener;

/**
 * Passes the clicked lifetime card to chosePlan, which reads the plan from its id.
 */
public final class LifetimeClickListener extends DebouncedClickListener {
    public final PremiumActivity activity;

    public LifetimeClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClicked(View v) {
        this.activity.chosePlan(v);
    }
}
