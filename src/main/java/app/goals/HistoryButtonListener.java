/*
 * A click handler for DayGoalAdapter cells that opens HistoryActivity through the adapter's
 * listener, which is treated as the week-goal fragment.
 */
package app.goals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;
import com.velnevio.muaythaitrainer.activity.ui.weekgoal.WeekGoalFragment;

public final class HistoryButtonListener implements View.OnClickListener {
    public final DayGoalAdapter adapter;

    public HistoryButtonListener(DayGoalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, and the cast throws ClassCastException if it is any
        // DayGoalListener other than a WeekGoalFragment.
        Fragment fragment = (WeekGoalFragment) adapter.listener;
        fragment.startActivity(new Intent(fragment.getActivity(), HistoryActivity.class));
    }
}
