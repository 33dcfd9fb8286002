/*
 * Forwards clicks on the Next view to BoardingActivity.nextIntro; its debouncing base class drops
 * rapid repeat clicks.
 */
package com.velnevio.muaythaitrainer.activity.ui.boarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NextClickListener extends DebouncingOnClickListener {
    public final BoardingActivity activity;

    public NextClickListener(BoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.nextIntro();
    }
}
