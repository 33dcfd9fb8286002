/*
 * Implements WorkoutEditAdapter.WorkoutEditListener for CustomMyWorkoutActivity. It declares no
 * methods of its own, and its single field is the activity.
 */
package app.customworkout;

import com.velnevio.muaythaitrainer.activity.ui.custom.CustomMyWorkoutActivity;

import app.workout.adapter.WorkoutEditAdapter;

/**
 * The editor's receiver of item actions; WorkoutEditAdapter reaches the activity through it.
 */
public final class WorkoutItemClickListener implements WorkoutEditAdapter.WorkoutEditListener {
    public final CustomMyWorkoutActivity activity;

    public WorkoutItemClickListener(CustomMyWorkoutActivity activity) {
        this.activity = activity;
    }
}
