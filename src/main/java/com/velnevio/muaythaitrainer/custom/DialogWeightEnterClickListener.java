package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import app.click.b_2;

/**
 * Enter shares onClick with cancel; the handler checks which view.
 */
public final class DialogWeightEnterClickListener extends b_2 {
    public final DialogWeight target;

    public DialogWeightEnterClickListener(DialogWeight target) {
        this.target = target;
    }

    @Override
    public void a(View view) {
        target.onClick(view);
    }
}
