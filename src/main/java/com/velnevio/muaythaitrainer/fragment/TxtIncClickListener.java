/*
 * Sends each accepted tap to BMIFragment.onClick unchanged. The final doClick means no subclass
 * can handle this view differently before the fragment sees it.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on txt_inc to the fragment's shared onClick, along with the clicked
 * view.
 */
public final class TxtIncClickListener extends DebouncingOnClickListener {
    public final BMIFragment fragment;

    public TxtIncClickListener(BMIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
