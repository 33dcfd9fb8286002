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

        ProgramActivity programActivity = this.activity;

        // Undoes joining: the menu title and button text revert, the leave is recorded, and joined
        // is cleared.
        programActivity.menuAddPlan.setTitle(programActivity.getString(R.string.txt_join_program));

        int value = FitnessApplication.DEFAULT_VALUE;

        ((FitnessApplication)programActivity.getApplicationContext()).workoutDatabase.deleteProgram(programActivity.plan.getCourseId());
        Toast.makeText(programActivity, "Leaved this program!!!", Toast.LENGTH_SHORT).show();
        programActivity.isJoined = false;
        // Progress is reset to 0, as when joining, so a later join starts at the beginning.
        programActivity.prefs.savePlanProgress(programActivity.plan.getCourseId(), 0);
        programActivity.mBtnGoto.setText(programActivity.getString(R.string.txt_join_program));

    }
}
