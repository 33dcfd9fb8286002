package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import app.click.b_2;

/**
 * Sends the second kg button's click, with its view, to onClickUnit.
 */
public final class DialogWeightRdKg1ClickListener extends b_2 {
    public final DialogWeight target;

    public DialogWeightRdKg1ClickListener(DialogWeight target) {
        this.target = target;
    }

    @Override
    public void a(View view) {
        target.onClickUnit(view);
    }
}
