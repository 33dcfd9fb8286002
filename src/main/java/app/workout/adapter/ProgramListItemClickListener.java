package app.workout.adapter;

import android.view.View;

import app.model.Course;

/**
 * Row click handler that holds the course bound at that moment. A new one is made on every bind,
 * so recycled rows forward the current course.
 */
public final class ProgramClickListener2 implements View.OnClickListener {

    public final ProgramListAdapter adapter;

    public final Course workout;

    public ProgramClickListener2(ProgramListAdapter programListAdapter, Course dayWorkout) {
        this.adapter = programListAdapter;
        this.workout = dayWorkout;
    }

    @Override
    public final void onClick(View view) {
        adapter.callback.onProgramSelected(workout);
    }
}
