/*
 * Routes clicks on the my-training row to HomeFragment.goTraining, through the onClicked hook that
 * DebouncedClickListener calls, using a fragment reference fixed at construction.
 */
package com.velnevio.muaythaitrainer.activity.ui.home;

import android.view.View;

import app.click.DebouncedClickListener;

public final class TrainingClickListener extends DebouncedClickListener {
    public final HomeFragment fragment;

    public TrainingClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClicked(View view) {
        fragment.goTraining(view);
    }
}
