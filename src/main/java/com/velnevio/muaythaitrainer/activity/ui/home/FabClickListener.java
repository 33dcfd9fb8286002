/*
 * Routes clicks on the add button to the home fragment's onClick, through the onClicked hook that
 * DebouncedClickListener calls.
 */
package com.velnevio.muaythaitrainer.activity.ui.home;

import android.view.View;

import app.click.DebouncedClickListener;

public final class FabClickListener extends DebouncedClickListener {
    public final HomeFragment fragment;

    public FabClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClicked(View view) {
        fragment.onClick(view);
    }
}
