/*
 * Debounced tap handler for the buy button; DebouncedClickListener decides which taps reach
 * onClicked.
 */
package com.velnevio.muaythaitrainer.activity.premium;

import android.view.View;

import app.click.DebouncedClickListener;

/**
 * Ignores the clicked view, because chargePremium reads the selected plan from the view model.
 */
public final class ChargeClickListener extends DebouncedClickListener {
    public final PremiumActivity activity;

    public ChargeClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClicked(View view) {
        this.activity.chargePremium();
    }
}
