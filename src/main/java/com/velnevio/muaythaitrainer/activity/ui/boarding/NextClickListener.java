package com.velnevio.muaythaitrainer.activity.ui.boarding;

import android.view.View;

import app.click.b_2;

/**
 * Forwards every click to nextIntro and holds the activity for as long as the listener lives.
 */
public final class NextClickListener extends b_2 {
    public final BoardingActivity activity;

    public NextClickListener(BoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        this.activity.nextIntro();
    }
}
