package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import app.click.DebouncedClickListener;

/**
 * Passes on to DialogSelectSpeed.onClick only what DebouncedClickListener delivers to onClicked.
 */
public final class CancelClickListener extends DebouncedClickListener {

    public final DialogSelectSpeed target;

    public CancelClickListener(DialogSelectSpeed target) {
        this.target = target;
    }

    @Override
    public final void onClicked(View view) {
        target.onClick(view);
    }
}
