/*
 * Routes clicks on the records text to the fragment's goHistory(), so it opens the same history
 * activity as the total time, week row and more-history views.
 */
package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;

import app.click.DebouncedClickListener;

public final class RecordsClickListener extends DebouncedClickListener {
    public final WeekGoalFragment fragment;

    public RecordsClickListener(WeekGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClicked(View view) {
        fragment.goHistory();
    }
}
