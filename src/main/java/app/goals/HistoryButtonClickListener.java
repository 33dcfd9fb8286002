/*
 * A click handler that launches HistoryActivity from the week-goal fragment it was built with.
 */
package app.goals;

import android.content.Intent;
import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;
import com.velnevio.muaythaitrainer.activity.ui.weekgoal.WeekGoalFragment;

public final class HistoryButtonClickListener implements View.OnClickListener {
    /**
     * The fragment supplies both the Intent context and the launch, so it must be attached to an
     * activity when the click happens.
     */
    public final WeekGoalFragment fragment;

    public HistoryButtonClickListener(WeekGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Opens the history screen, passing the fragment's activity as the Intent context.
        fragment.startActivity(new Intent(fragment.getActivity(), HistoryActivity.class));
    }
}
