/*
 * Copies the level spinner's selection into the activity's goalOfWeek as a raw zero-based
 * position. Clearing the selection keeps the previous value.
 */
package app.goals;

import android.view.View;
import android.widget.AdapterView;

import com.velnevio.muaythaitrainer.activity.ui.weekgoal.SetGoalActivity;

public final class LevelSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SetGoalActivity activity;

    public LevelSpinnerListener(SetGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.goalOfWeek = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing
    }
}
