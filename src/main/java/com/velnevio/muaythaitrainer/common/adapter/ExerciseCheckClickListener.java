/*
 * Toggles an exercise row's selection when its container is tapped. For a premium action while the
 * user is not a premium member, it only shows a toast. Otherwise it adds or removes the action id
 * in the SelectExerciseActivity's addedActions, updates the action bar subtitle with the new
 * count, flips the checkbox and records the new state in the adapter's checkedStates.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;
import android.widget.Toast;

import app.model.Action;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;

public final class ExerciseCheckClickListener implements View.OnClickListener {

    public final SelectAdapter adapter;
    public final Action exercise;
    public final SelectAdapter.SelectViewHolder holder;

    public ExerciseCheckClickListener(SelectAdapter adapter, Action action, SelectAdapter.SelectViewHolder holder) {
        this.adapter = adapter;
        this.exercise = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        SelectAdapter adapter_1 = this.adapter;
        Action action_2 = this.exercise;

        if(action_2.getPremium() == 1 && !adapter_1.prefs.isPremiumMember()) {
            Toast.makeText(adapter_1.context, "Please join premium member!", Toast.LENGTH_SHORT).show();
            SelectAdapter.ExerciseSelectionListener listener_ = adapter_1.listener;
        } else {
            SelectAdapter.ExerciseSelectionListener listener;
            // The box still shows its state from before the tap, so an unchecked box means this
            // tap adds the id.
            if (!holder.mCbExercise.isChecked()) {
                listener = adapter_1.listener;
                if (listener != null) {
                    int actionId = action_2.getActionId();
                    SelectExerciseActivity activity = (SelectExerciseActivity) listener;
                    activity.addedActions.add(actionId);
                    if (activity.actionBar != null) {
                        // Example: with two ids already in the list, adding a third sets the
                        // subtitle to "3 " followed by the exercise string.
                        activity.actionBar.setSubtitle("" + activity.addedActions.size() + " " + activity.getString(R.string.exercise));
                    }
                }
            } else {
                listener = adapter_1.listener;
                if (listener != null) {
                    int actionId = action_2.getActionId();
                    SelectExerciseActivity activity = (SelectExerciseActivity) listener;
                    // indexOf finds the first copy of the id, and remove(int) drops it by
                    // position, so the id itself is never used as an index; if the id is absent,
                    // the list stays unchanged.
                    int index = activity.addedActions.indexOf(actionId);
                    if (index >= 0) {
                        activity.addedActions.remove(index);
                    }
                    if (activity.actionBar != null) {
                        activity.actionBar.setSubtitle("" + activity.addedActions.size() + " " + activity.getString(R.string.exercise));
                    }
                }
            }
            holder.mCbExercise.setChecked(!holder.mCbExercise.isChecked());
            // checkedStates is indexed by action id, so onBindViewHolder can restore this box when
            // the row is recycled.
            adapter_1.checkedStates[action_2.getActionId()] = holder.mCbExercise.isChecked();
        }
    }
}
