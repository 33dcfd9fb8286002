/*
 * Sends clicks on the set goal text to the fragment's setGoal(), which opens SetGoalActivity for a
 * result so the week can be reloaded after a save.
 */
package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;

import app.click.DebouncedClickListener;

public final class SetGoalClickListener extends DebouncedClickListener {
    public final WeekGoalFragment fragment;

    public SetGoalClickListener(WeekGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClicked(View view) {
        fragment.setGoal();
    }
}
