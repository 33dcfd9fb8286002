/*
 * Debounced tap handler for the yearly card; the three plan listeners are alike because chosePlan
 * tells them apart.
 */
package com.velnevio.muaythaitrainer.activity.premium;

import android.view.View;

import app.click.DebouncedClickListener;

/**
 * Passes the clicked yearly card to chosePlan, which reads the plan from its id.
 */
public final class YearlyClickListener extends DebouncedClickListener {
    public final PremiumActivity activity;

    public YearlyClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClicked(View view) {
        this.activity.chosePlan(view);
    }
}
