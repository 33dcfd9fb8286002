/*
 * Dialog button handler that joins the shown program by resetting its saved progress to zero and
 * reloading the plan.
 */
package app.workout.listeners;

import android.content.DialogInterface;

import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

public final class ProgramJoinClickListener implements DialogInterface.OnClickListener {
    public final ProgramActivity activity;

    public ProgramJoinClickListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Progress is keyed by the plan's course id and set to 0 before loadPlan runs, so the
        // reload starts the program from the beginning.
        activity.prefs.savePlanProgress(activity.plan.getCourseId(), 0);
        activity.loadPlan();
    }
}
