/*
 * Dialog button handler that leaves the shown program: it deletes it from the workout database,
 * clears the joined flag and resets saved progress, and switches the menu and button labels back
 * to the join text.
 */
package app.workout.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

public final class ProgramLeaveClickListener implements DialogInterface.OnClickListener {
    public final ProgramActivity activity;

    public ProgramLeaveClickListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.menuAddPlan.setTitle(activity.getString(R.string.txt_join_program));

        ((FitnessApplication)activity.getApplicationContext()).workoutDatabase.deleteProgram(activity.plan.getCourseId());
        Toast.makeText(activity, "Leaved this program!!!", Toast.LENGTH_SHORT).show();
        // Cleared only after the delete, so the activity treats the plan as not joined from here
        // on.
        activity.isJoined = false;
        // Progress is reset to 0 as on joining, so a later rejoin starts from the first step.
        activity.prefs.savePlanProgress(activity.plan.getCourseId(), 0);
        activity.mBtnGoto.setText(activity.getString(R.string.txt_join_program));

    }
}
