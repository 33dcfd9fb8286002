/*
 * Dispatches a view click by its integer type to an action on the stored target object.
 */
package app.workout.adapter;

import android.view.View;

/**
 * Shared click handler chosen by type. Type 0 expects a ProgramListAdapter target.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ProgramListAdapter adapter = (ProgramListAdapter) target;
                // Passes the section's title and its full program list, not only the rows
                // currently shown.
                adapter.callback.onSeeAllClicked(adapter.title, adapter.programs);
                break;
        }
    }
}
