/*
 * Forwards clicks to the workout activity's onClick through the onClicked hook of
 * DebouncedClickListener; onClick pauses the workout and offers the quit dialog.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.view.View;

import app.click.DebouncedClickListener;

public final class BackClickListener extends DebouncedClickListener {
    public final DoWorkoutActivity activity;

    public BackClickListener(DoWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClicked(View view) {
        activity.onClick(view);
    }
}
