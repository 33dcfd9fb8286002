/*
 * Routes clicks on the week row, the ln_week view found by the view binding, to the fragment's
 * goHistory().
 */
package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;

import app.click.DebouncedClickListener;

public final class WeekClickListener extends DebouncedClickListener {
    public final WeekGoalFragment fragment;

    public WeekClickListener(WeekGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClicked(View view) {
        fragment.goHistory();
    }
}
