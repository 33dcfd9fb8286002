/*
 * Passes clicks on the go-to button, attached by ProgramActivity_ViewBinding, to
 * ProgramActivity.onClick; that method takes no argument, so the clicked view is dropped.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.view.View;

import app.click.DebouncedClickListener;

public final class GotoClickListener extends DebouncedClickListener {
    public final ProgramActivity activity;

    public GotoClickListener(ProgramActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClicked(View view) {
        this.activity.onClick();
    }
}
