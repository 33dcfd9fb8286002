/*
 * Copies the day spinner's selection into the activity's firstDayOfWeek as a raw zero-based
 * position.
 */
package app.goals;

import android.view.View;
import android.widget.AdapterView;

import com.velnevio.muaythaitrainer.activity.ui.weekgoal.SetGoalActivity;

public final class DaySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SetGoalActivity activity;

    public DaySpinnerListener(SetGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // No mapping is applied: the third item stores 2. Clearing the selection leaves the last
        // value in place.
        this.activity.firstDayOfWeek = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing
    }
}
