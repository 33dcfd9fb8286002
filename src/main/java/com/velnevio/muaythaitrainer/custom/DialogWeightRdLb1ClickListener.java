/*
 * Relays debounced clicks on the rdLb1 radio button to DialogWeight.onClickUnit, passing the
 * clicked view as the only clue to its source.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogWeightRdLb1ClickListener extends DebouncingOnClickListener {
    public final DialogWeight target;

    public DialogWeightRdLb1ClickListener(DialogWeight target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClickUnit(view);
    }
}
