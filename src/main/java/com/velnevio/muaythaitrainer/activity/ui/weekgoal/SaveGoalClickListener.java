/*
 * Passes clicks on the save button to SetGoalActivity.saveGoal(), which stores the chosen goal and
 * first day and finishes the activity with RESULT_OK.
 */
package com.velnevio.muaythaitrainer.activity.ui.weekgoal;

import android.view.View;

import app.click.DebouncedClickListener;

public final class SaveGoalClickListener extends DebouncedClickListener {
    public final SetGoalActivity activity;

    public SaveGoalClickListener(SetGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClicked(View view) {
        activity.saveGoal();
    }
}
