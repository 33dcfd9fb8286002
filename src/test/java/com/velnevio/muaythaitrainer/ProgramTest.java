/*
 * Drives the program screen of course 1 and checks what it shows and stores: the 30-day list,
 * joining and leaving the plan, the days already done, and where tapping a day leads. Whether the
 * plan is joined is read straight from the main_program table of the workout database. Progress is
 * seeded and read back through AppPreferences, before or after the screen acts. The shared helpers
 * build the intent that carries the course under "PLAN", force a RecyclerView to lay out so a row
 * can be fetched, and confirm the newest dialog. Clicks that post work are followed by idling the
 * main looper, so the screen has updated before anything is asserted.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.RestTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.AppPreferences;
import app.model.Course;

@RunWith(RobolectricTestRunner.class)
public class ProgramTest extends AppTest {
    /**
     * Cast to FitnessApplication to reach its storage and its workout database.
     */
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();

    static Intent programIntent(FitnessApplication app, Class<?> screen, int courseId) {
        Intent intent = new Intent(app, screen);
        // The course is looked up by id in the storage's plan map and attached under "PLAN".
        // RestDayTest reuses this helper for its own screen.
        intent.putExtra("PLAN", app.storage.getPlansById().get(courseId));
        return intent;
    }

    private ProgramActivity open() {
        // setup() runs create, start and resume, so the screen is shown with its list bound when
        // this returns.
        return Robolectric.buildActivity(ProgramActivity.class, programIntent(app, ProgramActivity.class, 1)).setup().get();
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling brings the row into range, and measuring and laying out at a fixed 1080×1920
        // makes the RecyclerView create view holders. Without this layout,
        // findViewHolderForAdapterPosition finds nothing and reading itemView fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean joined() {
        // A row for plan 1 in main_program means the plan is joined. Try-with-resources closes the
        // cursor after the check.
        try (Cursor cursor = app.workoutDatabase.database.rawQuery("select * from main_program where plan = ?", new String[] {"1"})) {
            return cursor.moveToFirst();
        }
    }

    private void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the dialog's click posted, so the test sees the updated screen and
        // stores.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void joiningAProgramShowsItsDaysAndOpensTheFirstDay() {
        ProgramActivity activity = open();
        Course course = app.storage.getPlansById().get(1);
        // The title is the course name in upper case.
        assertEquals(course.getCourseName().toUpperCase(), activity.getTitle().toString());
        // With no saved progress, all 30 days remain.
        assertEquals("30 days left", ((TextView) activity.findViewById(R.id.tv_program_progress)).getText().toString());
        RecyclerView days = activity.findViewById(R.id.rc_program);
        assertEquals(30, days.getAdapter().getItemCount());
        View day1 = row(days, 0);
        assertEquals("Day 1", ((TextView) day1.findViewById(R.id.txt_day_name)).getText().toString());
        assertEquals("7 exercises", ((TextView) day1.findViewById(R.id.txt_day_focus)).getText().toString());
        assertEquals("6 minutes", ((TextView) day1.findViewById(R.id.txt_day_time)).getText().toString());

        Button go = activity.findViewById(R.id.btn_goto);
        assertEquals("Join program", go.getText().toString());
        go.performClick();
        // Joining posts its work to the main looper. Without idling, the stored row and the new
        // labels would not be there yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(joined());
        assertEquals("Start", go.getText().toString());
        assertEquals("Remove plan", activity.menuAddPlan.getTitle().toString());

        go.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Day numbers are zero-based, so the first day goes out as 0.
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));
        assertEquals(1, ((Course) preview.getParcelableExtra("PLAN")).getCourseId().intValue());

    }

    @Test
    public void doneDaysAreMarkedARestDayOpensTheRestScreenAndLaterDaysWait() {
        // Progress 6 means positions 0 to 5 are done and position 6 is the next day. It is saved
        // before the screen opens, so the first bind already uses it.
        new AppPreferences(app).savePlanProgress(1, 6);
        ProgramActivity activity = open();
        activity.findViewById(R.id.btn_goto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = activity.findViewById(R.id.rc_program);
        // Index 2 of getCompoundDrawables is the right-hand drawable. A done day (position 2)
        // carries a mark there, and a day past the progress (position 7) does not.
        assertNotNull(((TextView) row(days, 2).findViewById(R.id.txt_day_name)).getCompoundDrawables()[2]);
        assertNull(((TextView) row(days, 7).findViewById(R.id.txt_day_name)).getCompoundDrawables()[2]);
        // 30 days minus 6 done gives 24.
        assertEquals("24 days left", ((TextView) activity.findViewById(R.id.tv_program_progress)).getText().toString());

        // Position 6 is the current day and a rest day in course 1. It opens the rest screen with
        // its zero-based number instead of the preview.
        row(days, 6).performClick();
        Intent rest = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestTimeActivity.class.getName(), rest.getComponent().getClassName());
        assertEquals(6, rest.getIntExtra("DAY_NUMBER", -1));

        // Position 8 lies beyond the current day. It only shows a toast and starts nothing.
        row(days, 8).performClick();
        assertEquals(activity.getString(R.string.txt_please_finish_workout), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theMenuLeavesTheProgramAndResetsItsProgress() {
        ProgramActivity activity = open();
        activity.findViewById(R.id.btn_goto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Progress is saved after joining so the reset has something to clear.
        new AppPreferences(app).savePlanProgress(1, 5);

        // The reset item asks first. Only the confirmed dialog clears progress to 0 and resets the
        // counter to 30.
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        confirmLatestDialog();
        assertEquals(0, new AppPreferences(app).getPlanProgress(1));
        assertEquals("30 days left", ((TextView) activity.findViewById(R.id.tv_program_progress)).getText().toString());

        // While the plan is joined, this item removes the plan once confirmed. The button and the
        // item then go back to their join labels.
        shadowOf(activity).clickMenuItem(R.id.action_add_plan);
        confirmLatestDialog();
        assertFalse(joined());
        assertEquals("Join program", ((Button) activity.findViewById(R.id.btn_goto)).getText().toString());
        assertEquals("Join program", activity.menuAddPlan.getTitle().toString());
    }
}
