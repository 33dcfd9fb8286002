package app.workout.listeners;

import android.content.DialogInterface;

import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

public final class ProgramJoinClickListener implements DialogInterface.OnClickListener {
    public final ProgramActivity activity;

    public ProgramJoinClickListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProgramActivity planActivity = this.activity;
        // Progress for this program is reset to 0 before reloading, so the plan starts from the
        // beginning.
        planActivity.prefs.savePlanProgress(planActivity.plan.getCourseId(), 0);
        planActivity.loadPlan();
    }
}
