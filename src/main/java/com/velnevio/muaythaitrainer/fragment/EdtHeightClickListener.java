/*
 * Holds the BMIFragment and hands each click the debouncing base class lets through to its
 * onClick. That method must tell the clicked views apart by the view it receives.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click on edt_height to the fragment's shared onClick, along with the clicked
 * view.
 */
public final class EdtHeightClickListener extends DebouncingOnClickListener {
    public final BMIFragment fragment;

    public EdtHeightClickListener(BMIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
