/*
 * Relays debounced clicks on the rdLb radio button to DialogWeight.onClickUnit, passing the
 * clicked view as the only clue to its source.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogWeightRdLbClickListener extends DebouncingOnClickListener {
    public final DialogWeight target;

    public DialogWeightRdLbClickListener(DialogWeight target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClickUnit(view);
    }
}
