/*
 * When OK is pressed, reads the dialog's name field and day picker and writes the workout row. It
 * then saves a plan of that many empty days and asks the activity to reload its list. The row and
 * the saved days share one generated plan id, which is what links them.
 */
package app.custom;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.activity.ui.custom.MyWorkoutActivity;

import java.util.ArrayList;

import app.model.ItemList;

/**
 * OK of the create dialog: stores a custom workout (a my_workout row of type 3) with as many empty
 * days as the picker shows, then reloads the list.
 */
public final class CreateWorkoutDialogListener implements DialogInterface.OnClickListener {
    public final MyWorkoutActivity activity;
    public final NumberPicker days;
    public final EditText name;

    public CreateWorkoutDialogListener(MyWorkoutActivity activity, NumberPicker days, EditText name) {
        this.activity = activity;
        this.days = days;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FitnessApplication app = (FitnessApplication) activity.getApplicationContext();
        // The plan id is the current time in milliseconds, e.g. custom_123. It is both the row's
        // plan column and the name the days are saved under.
        String plan = "custom_" + System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("name", name.getText().toString());
        values.put("plan", plan);
        values.put("total", days.getValue());
        values.put("image", "course_a.png");
        values.put("type", 3);
        app.workoutDatabase.database.insert("my_workout", null, values);
        ArrayList<ItemList> list = new ArrayList<>();
        // With the picker on 7 this adds seven blank days, matching total 7 in the row.
        for (int i = 0; i < days.getValue(); i++) {
            list.add(new ItemList());
        }
        app.storage.savePlan(plan, list);
        // Runs last so the reload sees both the new row and its saved days.
        activity.loadWorkouts();
    }
}
