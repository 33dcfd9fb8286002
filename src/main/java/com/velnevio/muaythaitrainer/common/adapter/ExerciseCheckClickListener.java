package com.velnevio.muaythaitrainer.common.adapter;

import android.view.View;
import android.widget.Toast;

import app.model.Action;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;

/**
 * Handles a tap on a picker row. It keeps the activity's addedActions list, the counter text and
 * checkedStates in step.
 */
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
        SelectAdapter.SelectViewHolder holder_1 = this.holder;

        // Locked premium actions only show a toast, and no state changes.
        if(action_2.getPremium() == 1 && !adapter_1.prefs.isPremiumMember()) {
            Toast.makeText(adapter_1.context, "Please join premium member!", Toast.LENGTH_SHORT).show();
            SelectAdapter.ExerciseSelectionListener listener_ = adapter_1.listener;
        } else {
            SelectAdapter.ExerciseSelectionListener listener_;
            // The checkbox still shows the state from before the tap. Unchecked means this tap
            // adds the action, and checked means it removes it.
            if (!holder_1.mCbExercise.isChecked()) {
                listener_ = adapter_1.listener;
                if (listener_ != null) {
                    int actionId_ = action_2.getActionId();
                    // The listener must be a SelectExerciseActivity, or this cast throws.
                    SelectExerciseActivity act_ = (SelectExerciseActivity) listener_;
                    act_.addedActions.add(actionId_);
                    if (act_.actionBar != null) {
                        // For example, the counter reads "3 " followed by the exercise string when
                        // three ids are held.
                        act_.actionBar.setSubtitle("" + act_.addedActions.size() + " " + act_.getString(R.string.exercise));
                    }
                }
            } else {
                listener_ = adapter_1.listener;
                if (listener_ != null) {
                    int actionId_ = action_2.getActionId();
                    SelectExerciseActivity act_ = (SelectExerciseActivity) listener_;
                    // Looks up the position first, so remove(int) drops only the first entry
                    // holding this id. An id not in the list changes nothing.
                    int index_ = act_.addedActions.indexOf(actionId_);
                    if (index_ >= 0) {
                        act_.addedActions.remove(index_);
                    }
                    if (act_.actionBar != null) {
                        act_.actionBar.setSubtitle("" + act_.addedActions.size() + " " + act_.getString(R.string.exercise));
                    }
                }
            }
            // The toggle comes after the list update, and its result is saved so rebinding
            // restores it.
            holder_1.mCbExercise.setChecked(!holder_1.mCbExercise.isChecked());
            adapter_1.checkedStates[action_2.getActionId().intValue()] = holder_1.mCbExercise.isChecked();
        }
    }
}
