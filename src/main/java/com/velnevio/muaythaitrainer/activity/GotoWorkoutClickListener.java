/*
 * Click listener for the preview screen's go button; each click that DebouncedClickListener
 * delivers to onClicked is forwarded to PreviewActivity.gotoWorkout.
 */
package com.velnevio.muaythaitrainer.activity;

import android.view.View;

import app.click.DebouncedClickListener;

public final class GotoWorkoutClickListener extends DebouncedClickListener {
	public final PreviewActivity activity;

	public GotoWorkoutClickListener(PreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClicked(View button) {
        this.activity.gotoWorkout();
    }
}
