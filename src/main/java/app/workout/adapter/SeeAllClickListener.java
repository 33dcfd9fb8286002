/*
 * Reads title and items from the adapter only when tapped, so the listener passes whatever they
 * hold at that moment.
 */
package app.workout.adapter;

import android.view.View;

/**
 * Footer "see all" handler: passes the section title and the whole item list, not only the visible
 * rows.
 */
public final class SeeAllClickListener implements View.OnClickListener {
    public final ProgramAdapter adapter;

    public SeeAllClickListener(ProgramAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onSeeAllClicked(adapter.title, adapter.items);
    }
}
