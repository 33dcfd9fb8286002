/*
 * Click listener for the preview screen's reset text; each click that DebouncedClickListener
 * delivers to onClicked is forwarded to PreviewActivity.reset.
 */
package com.velnevio.muaythaitrainer.activity;

import android.view.View;

import app.click.DebouncedClickListener;

public final class ResetClickListener extends DebouncedClickListener {
	public final PreviewActivity activity;

	public ResetClickListener(PreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClicked(View button) {
        this.activity.reset();
    }
}
