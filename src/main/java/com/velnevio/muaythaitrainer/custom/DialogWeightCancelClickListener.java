package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import app.click.b_2;

/**
 * Cancel shares onClick with enter; the handler checks which view.
 */
public final class DialogWeightCancelClickListener extends b_2 {
    public final DialogWeight target;

    public DialogWeightCancelClickListener(DialogWeight target) {
        this.target = target;
    }

    @Override
    public void a(View view) {
        target.onClick(view);
    }
}
