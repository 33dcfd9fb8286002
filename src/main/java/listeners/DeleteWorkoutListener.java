/*
 * Deletes in a fixed order: first the my_workout row by id, then the program through
 * deleteProgram, then loadWorkouts so the list no longer shows it. The pressed button is not read,
 * so this listener belongs only on the confirming button.
 */
package listeners;

import android.content.DialogInterface;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.activity.ui.custom.MyWorkoutActivity;

/**
 * OK of the delete dialog: removes the custom workout's my_workout row and its program row, then
 * reloads the list.
 */
public final class DeleteWorkoutListener implements DialogInterface.OnClickListener {
    public final MyWorkoutActivity activity;
    public final int courseId;

    public DeleteWorkoutListener(MyWorkoutActivity activity, int courseId) {
        this.activity = activity;
        this.courseId = courseId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FitnessApplication app = (FitnessApplication) activity.getApplicationContext();
        // courseId is bound to the placeholder as text, so id 7 is passed as "7".
        app.workoutDatabase.database.delete("my_workout", "id = ?", new String[]{String.valueOf(courseId)});
        app.workoutDatabase.deleteProgram(courseId);
        activity.loadWorkouts();
    }
}
