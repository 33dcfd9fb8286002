/*
 * Opens ExerciseDetailActivity when a row's detail icon is tapped, passing the matching exercise
 * from the SelectExerciseActivity under the key "ExerciseObject".
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.model.Action;

import com.velnevio.muaythaitrainer.activity.ui.workout.ExerciseDetailActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;

public final class ExerciseDetailClickListener implements View.OnClickListener {
    public final SelectAdapter adapter;
    public final Action exercise;

    public ExerciseDetailClickListener(SelectAdapter adapter, Action action) {
        this.adapter = adapter;
        this.exercise = action;
    }

    @Override
    public final void onClick(View view) {
        SelectAdapter.ExerciseSelectionListener listener = adapter.listener;
        // With no listener the tap does nothing; otherwise the listener must be a
        // SelectExerciseActivity or the cast throws.
        if (listener != null) {
            int actionId = exercise.getActionId();
            SelectExerciseActivity activity = (SelectExerciseActivity) listener;
            Intent intent = new Intent(activity, ExerciseDetailActivity.class);
            Bundle bundle = new Bundle();
            // The lookup uses the action id, not the adapter position, and the stored object must
            // be Parcelable for the cast to succeed.
            bundle.putParcelable("ExerciseObject", (Parcelable) activity.exercises.get(actionId));
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
