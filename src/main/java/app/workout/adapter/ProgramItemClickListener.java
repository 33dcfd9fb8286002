/*
 * Passes the course captured at bind time to the adapter's ProgramCallback when its card is
 * tapped, reading the callback from the adapter on each click.
 */
package app.workout.adapter;

import android.view.View;

import app.model.Course;

public final class ProgramItemClickListener implements View.OnClickListener {
    public final ProgramAdapter adapter;
    public final Course item;

    public ProgramItemClickListener(ProgramAdapter adapter, Course item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onProgramSelected(item);
    }
}
