/*
 * Covers the my-workouts screen: creating a workout from the add dialog, deleting one after a
 * confirmation, routing a tapped row by its days and exercises, and reloading the list on return.
 * insertWorkout seeds a my_workout row together with the day list it saves through storage, so the
 * list can be built without the dialog. click and row run the main looper so that posted work is
 * done before the next step.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.custom.CustomMyWorkoutActivity;
import com.velnevio.muaythaitrainer.activity.ui.custom.MyWorkoutActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.RestTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.model.ItemList;

/** My workouts (main graph's nav_my_workout): list, create, delete, open and edit. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkoutTest extends AppTest {

    /**
     * The Robolectric application cast to FitnessApplication, which holds the workout database and
     * storage.
     */
    private FitnessApplication app() {
        return (FitnessApplication) RuntimeEnvironment.getApplication();
    }

    /** A type-3 workout of the given days; day 1 holds the given exercise ids. */
    static int insertWorkout(FitnessApplication app, String name, int total, int... day1) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // The plan key links the table row to the day list saved under the same key below.
        values.put("plan", "custom_" + name);
        values.put("total", total);
        values.put("image", "course_a.png");
        values.put("type", 3);
        ArrayList<ItemList> days = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            // Every day starts empty, and only the first receives points, each a Point of the
            // given id and 30. With a total of 0 and ids given, days.get(0) throws.
            days.add(new ItemList());
        }
        for (int id : day1) {
            days.get(0).addItem(new ItemList.Point(id, 30));
        }
        app.storage.savePlan("custom_" + name, days);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure; it is narrowed to int so
        // callers can compare it with CUSTOM_ID.
        return (int) app.workoutDatabase.database.insert("my_workout", null, values);
    }

    /** A tap, then the looper runs what it posted (dialog buttons, click re-enabling). */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView.ViewHolder row(MyWorkoutActivity activity, int position) {
        // Idling first lets the adapter's posted updates bind; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.mRcWorkout.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void createListsTheWorkoutAndStoresItsRowAndDays() {
        MyWorkoutActivity activity = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        click(activity.findViewById(R.id.fb_add));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.npk_reps_number);
        // The day-count picker starts at 28. Setting 3 with setValue fires no listener, so the
        // three days below show that the dialog reads the picker's value when OK is pressed.
        assertEquals(28, picker.getValue());
        ((EditText) dialog.findViewById(R.id.edt_my_workout_name)).setText("Leg day");
        picker.setValue(3);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        RecyclerView.ViewHolder holder = row(activity, 0);
        assertEquals("Leg day", ((TextView) holder.itemView.findViewById(R.id.tv_exercise_name_demo)).getText().toString());
        // The name and "days left 3" show in the first row, and both the stored row and its saved
        // day list count 3.
        assertEquals("days left 3", ((TextView) holder.itemView.findViewById(R.id.tv_program_progress)).getText().toString());
        Cursor cursor = app().workoutDatabase.database.rawQuery("select plan, total from my_workout where type = 3 and name = ?", new String[]{"Leg day"});
        assertTrue(cursor.moveToFirst());
        assertEquals(3, cursor.getInt(1));
        assertEquals(3, app().storage.getPlanDays(cursor.getString(0)).size());
        cursor.close();
    }

    @Test
    public void deleteAsksThenRemovesTheWorkout() {
        insertWorkout(app(), "Old", 2);
        MyWorkoutActivity activity = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        click(row(activity, 0).itemView.findViewById(R.id.img_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(0, activity.mRcWorkout.getAdapter().getItemCount());
        assertTrue(app().workoutDatabase.getWorkoutsOfType3().isEmpty());
    }

    @Test
    public void tapsOpenTheProgramOrTheDayAndEditReloadsOnReturn() {
        // Inserted in this order, they fill rows 0, 1 and 2. Multi has three empty days, Rest has
        // one empty day, and Single has one day holding exercise 2.
        int multi = insertWorkout(app(), "Multi", 3);
        insertWorkout(app(), "Rest", 1);
        insertWorkout(app(), "Single", 1, 2);
        org.robolectric.android.controller.ActivityController<MyWorkoutActivity> controller = Robolectric.buildActivity(MyWorkoutActivity.class).setup();
        MyWorkoutActivity activity = controller.get();

        // Row 0, with three days, goes to the program screen. Row 1, one day with nothing in it,
        // goes to the rest screen. Row 2, one day with an exercise, goes to the preview of day 0.
        click(row(activity, 0).itemView);
        Intent program = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), program.getComponent().getClassName());
        assertEquals("Multi", ((app.model.Course) program.getParcelableExtra("PLAN")).getCourseName());

        shadowOf(Looper.getMainLooper()).idle();
        click(row(activity, 1).itemView);
        Intent rest = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestTimeActivity.class.getName(), rest.getComponent().getClassName());
        assertEquals(0, rest.getIntExtra("DAY_NUMBER", -1));

        shadowOf(Looper.getMainLooper()).idle();
        click(row(activity, 2).itemView);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));

        shadowOf(Looper.getMainLooper()).idle();
        click(row(activity, 0).itemView.findViewById(R.id.img_edit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomMyWorkoutActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the row id that insertWorkout returned.
        assertEquals(multi, edit.getIntExtra("CUSTOM_ID", 0));

        insertWorkout(app(), "Added", 2);
        // Pausing and resuming after a row was added outside the screen makes it reload:
        // pendingRefresh is cleared and the list holds all four workouts.
        controller.pause().resume();
        assertFalse(activity.pendingRefresh);
        assertEquals(4, activity.mRcWorkout.getAdapter().getItemCount());
    }
}
