/*
 * Holds a PremiumActivity and passes each click it receives through onClicked to that activity's
 * close method, which finishes the screen.
 */
package com.velnevio.muaythaitrainer.activity.premium;

import android.view.View;

import app.click.DebouncedClickListener;

public final class CloseClickListener extends DebouncedClickListener {
    public final PremiumActivity activity;

    public CloseClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClicked(View view) {
        this.activity.close();
    }
}
