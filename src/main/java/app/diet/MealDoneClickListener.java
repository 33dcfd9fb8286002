/*
 * Marks one diet day as done in preferences and closes the meal screen.
 */
package app.diet;

import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.diet.MealDetailActivity;

/**
 * The done icon of a diet day: marks the day done and goes back to the plan, which shows it.
 */
public final class MealDoneClickListener implements View.OnClickListener {
    public final MealDetailActivity activity;

    public MealDoneClickListener(MealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses one key per day, so day 4 writes IS_DONE_DIET4. The commit completes before
        // finish(), so the plan screen can read the mark when it shows again.
        activity.prefs.editor.putBoolean("IS_DONE_DIET" + activity.dayNumber, true).commit();
        activity.finish();
    }
}
