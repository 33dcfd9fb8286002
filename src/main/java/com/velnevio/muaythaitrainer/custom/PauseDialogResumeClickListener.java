package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import app.click.b_2;

/**
 * Calls PauseDialog.onClick, which takes no view, so the view is ignored.
 */
public final class PauseDialogResumeClickListener extends b_2 {
    public final PauseDialog target;

    public PauseDialogResumeClickListener(PauseDialog target) {
        this.target = target;
    }

    @Override
    public void a(View view) {
        target.onClick();
    }
}
