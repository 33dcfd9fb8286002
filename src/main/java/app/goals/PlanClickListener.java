/*
 * Opens the course behind a ProgramGoalAdapter card, choosing the screen by course type. Type 1
 * starts ProgramActivity with the course under PLAN. Type 2 starts PreviewActivity with PLAN and a
 * DAY_NUMBER of 0. Any other type does nothing.
 */
package app.goals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.workout.adapter.ProgramListener;
import app.model.Course;

import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.weekgoal.WeekGoalFragment;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

public final class PlanClickListener implements View.OnClickListener {
    public final Course plan;
    public final ProgramGoalAdapter adapter;

    public PlanClickListener(ProgramGoalAdapter adapter, Course plan) {
        this.adapter = adapter;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter at click time. If it is null the click does
        // nothing; otherwise it must be a WeekGoalFragment or the cast throws.
        ProgramListener listener = this.adapter.clickListener;
        if (listener != null) {
            Fragment fragment = (WeekGoalFragment) listener;
            Intent intent;
            Bundle bundle;
            if (plan.getCourseType() == 1) {
                intent = new Intent(fragment.getActivity(), ProgramActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
            } else {
                // Only types 1 and 2 lead anywhere, so a course of type 3 returns here before any
                // Intent is built.
                if (plan.getCourseType() != 2) {
                    return;
                }
                intent = new Intent(fragment.getActivity(), PreviewActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                bundle.putInt("DAY_NUMBER", 0);
            }
            // Both branches fill the same local variables, so one putExtras and startActivity call
            // serves either screen.
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
