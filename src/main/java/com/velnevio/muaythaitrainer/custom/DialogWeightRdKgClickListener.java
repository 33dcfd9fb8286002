/*
 * Relays debounced clicks on the rdKg radio button to DialogWeight.onClickUnit, passing the
 * clicked view as the only clue to its source.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogWeightRdKgClickListener extends DebouncingOnClickListener {
    public final DialogWeight target;

    public DialogWeightRdKgClickListener(DialogWeight target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClickUnit(view);
    }
}
