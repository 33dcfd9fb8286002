/*
 * Forwards clicks on its view to goHistory() of the week goal fragment it was built with, which
 * starts the history activity. It holds no other state.
 */
package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;

import app.click.DebouncedClickListener;

public final class MoreHistoryClickListener extends DebouncedClickListener {
    public final WeekGoalFragment fragment;

    public MoreHistoryClickListener(WeekGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClicked(View view) {
        fragment.goHistory();
    }
}
