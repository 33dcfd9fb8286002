/*
 * Forwards a tap on a history row to the owning HistoryAdapter's listener with this row's Entry.
 * The listener is read at click time, and a tap is ignored while it is null.
 */
package app.workout.adapter;

import android.view.View;

import app.model.Entry;

public final class DayClickListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final Entry day;

    public DayClickListener(HistoryAdapter owner, Entry day) {
        this.owner = owner;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        HistoryAdapter.ItemClickListener listener = owner.listener;

        if (listener != null) {
            listener.onItemClick(day);
        }
    }
}
