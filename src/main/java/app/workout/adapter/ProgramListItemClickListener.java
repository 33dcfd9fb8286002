/*
 * Forwards a row tap to the adapter's callback as onProgramSelected with the captured course; the
 * clicked view itself is ignored.
 */
package app.workout.adapter;

import android.view.View;

import app.model.Course;

/**
 * Row click handler that holds the course bound at that moment. A new one is made on every bind,
 * so recycled rows forward the current course.
 */
public final class ProgramListItemClickListener implements View.OnClickListener {

    public final ProgramListAdapter adapter;

    public final Course workout;

    public ProgramListItemClickListener(ProgramListAdapter adapter, Course workout) {
        this.adapter = adapter;
        this.workout = workout;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the adapter at click time, so replacing it later affects
        // existing listeners too.
        adapter.callback.onProgramSelected(workout);
    }
}
