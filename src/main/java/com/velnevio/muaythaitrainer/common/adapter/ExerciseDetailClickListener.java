package com.velnevio.muaythaitrainer.common.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.model.Action;

import com.velnevio.muaythaitrainer.activity.ui.workout.ExerciseDetailActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;

/**
 * Opens the detail screen for one exercise.
 */
public final class ExerciseDetailClickListener implements View.OnClickListener {
    public final SelectAdapter adapter;
    public final Action exercise;

    public ExerciseDetailClickListener(SelectAdapter adapter, Action action) {
        this.adapter = adapter;
        this.exercise = action;
    }

    @Override
    public final void onClick(View _view) {
        SelectAdapter adapter_1 = this.adapter;
        Action action_2 = this.exercise;
        SelectAdapter.ExerciseSelectionListener listener_ = adapter_1.listener;
        // With no listener, the tap does nothing.
        if (listener_ != null) {
            int actionId_ = action_2.getActionId();
            SelectExerciseActivity act_ = (SelectExerciseActivity) listener_;
            Intent intent_ = new Intent(act_, ExerciseDetailActivity.class);
            Bundle bundle_ = new Bundle();
            // The action id is the key used to fetch the exercise from the activity. That entry
            // must be Parcelable, or the cast throws.
            bundle_.putParcelable("ExerciseObject", (Parcelable) act_.exercises.get(actionId_));
            intent_.putExtras(bundle_);
            act_.startActivity(intent_);
        }
    }
}
