package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import app.click.DebouncedClickListener;

/**
 * Passes on to DialogSound.onClick only what DebouncedClickListener delivers to onClicked.
 */
public final class CloseClickListener extends DebouncedClickListener {

    public final DialogSound target;

    public CloseClickListener(DialogSound target) {
        this.target = target;
    }

    @Override
    public final void onClicked(View view) {
        target.onClick(view);
    }
}
