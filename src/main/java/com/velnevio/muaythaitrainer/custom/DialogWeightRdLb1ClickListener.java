package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import app.click.b_2;

/**
 * Sends the second lb button's click, with its view, to onClickUnit.
 */
public final class DialogWeightRdLb1ClickListener extends b_2 {
    public final DialogWeight target;

    public DialogWeightRdLb1ClickListener(DialogWeight target) {
        this.target = target;
    }

    @Override
    public void a(View view) {
        target.onClickUnit(view);
    }
}
