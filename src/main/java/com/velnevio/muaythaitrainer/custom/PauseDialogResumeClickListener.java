/*
 * Forwards a debounced tap on the pause dialog's img_resume view to PauseDialog.onClick, which
 * closes the dialog and clears the paused state.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PauseDialogResumeClickListener extends DebouncingOnClickListener {
    public final PauseDialog target;

    public PauseDialogResumeClickListener(PauseDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick();
    }
}
