/*
 * Routes clicks on the total time text to the fragment's goHistory(), which starts the history
 * activity.
 */
package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;

import app.click.DebouncedClickListener;

public final class TotalTimeClickListener extends DebouncedClickListener {
    public final WeekGoalFragment fragment;

    public TotalTimeClickListener(WeekGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClicked(View view) {
        fragment.goHistory();
    }
}
