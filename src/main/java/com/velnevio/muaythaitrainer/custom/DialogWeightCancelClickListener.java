/*
 * Passes a debounced click from btn_cancel_weight to DialogWeight.onClick along with the clicked
 * view, so rapid repeat taps are dropped.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogWeightCancelClickListener extends DebouncingOnClickListener {
    public final DialogWeight target;

    public DialogWeightCancelClickListener(DialogWeight target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
