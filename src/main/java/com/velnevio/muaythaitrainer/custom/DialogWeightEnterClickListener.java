/*
 * Passes a debounced click from btn_enter_weight to DialogWeight.onClick along with the clicked
 * view, ignoring rapid repeat taps.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogWeightEnterClickListener extends DebouncingOnClickListener {
    public final DialogWeight target;

    public DialogWeightEnterClickListener(DialogWeight target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
