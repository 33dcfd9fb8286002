/*
 * Drives CustomMyWorkoutActivity through Robolectric against workouts seeded by
 * MyWorkoutTest.insertWorkout, and checks both the in-memory workoutData and the rendered rows of
 * its RecyclerView. Each test opens the editor with a CUSTOM_ID extra and then acts through
 * clicks, menu items, the picker's result or the adapter's move callback. It then reads back the
 * model, the visible text or a freshly reopened editor. The row helpers count day headers and
 * exercises together in one flat position, because every day is expanded. Reopening the same id
 * shows what save stored in the application's storage.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.activity.ui.custom.CustomMyWorkoutActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;
import com.velnevio.muaythaitrainer.custom.DialogEditWorkout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.model.ItemList;

/** The custom workout editor opened from My workouts with CUSTOM_ID. */
@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutEditorTest extends AppTest {

    /**
     * Builds the editor for a stored workout id; setup() takes it through create, start and
     * resume. Idling the main looper afterwards lets posted layout and loading finish before any
     * row is inspected.
     */
    private CustomMyWorkoutActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomMyWorkoutActivity.class).putExtra("CUSTOM_ID", id);
        CustomMyWorkoutActivity activity = Robolectric.buildActivity(CustomMyWorkoutActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The text of a view in the row at a flat position (all days expanded). */
    private static String text(CustomMyWorkoutActivity activity, int position, int id) {
        // Idles first so pending adapter updates are laid out; without that,
        // findViewHolderForAdapterPosition can return null for a row that was just inserted, and
        // the next line fails on the null holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = activity.mRecyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Seeds "Leg day" with three days and exercise 0 on day 1 only, adds exercise 5 to day 2
     * through the picker, copies to all days, saves and reopens. The final loop expects every day
     * to hold exactly one item with startX 0, so the copy spreads day 1's list and replaces day
     * 2's pick.
     */
    @Test
    public void picksLandInTheTappedDayCopyToAllAndSaveKeepThePlan() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        int id = MyWorkoutTest.insertWorkout(app, "Leg day", 3, 0);
        CustomMyWorkoutActivity activity = open(id);
        // Rows: Day 1, Jumping Jacks, Day 2, Day 3.
        assertEquals("Day 2", text(activity, 2, R.id.txt_day));
        assertEquals("Jumping Jacks", text(activity, 1, R.id.tv_exercise_name_demo));

        // Tapping the add icon on the Day 2 header at flat position 2 must start
        // SelectExerciseActivity for a result; which header was tapped decides the day that
        // receives the picks.
        MyWorkoutTest.click(activity.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_add));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectExerciseActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<Integer> picks = new ArrayList<>();
        picks.add(5);
        // Replies as the picker would, with RESULT_OK and ADD_ACTIONS [5]. getChild(1, 0) is day 2
        // because groups are zero-based, and day 1 keeps its single item, so the pick went only to
        // the tapped day.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putIntegerArrayListExtra("ADD_ACTIONS", picks));
        assertEquals(5, activity.workoutData.getChild(1, 0).startX);
        assertEquals(1, activity.workoutData.days.get(0).items.size());
        // The new row sits at flat position 3: Day 1 (0), Jumping Jacks (1), Day 2 (2), Plank Hold
        // (3), Day 3 (4).
        assertEquals("Plank Hold", text(activity, 3, R.id.tv_exercise_name_demo));

        // Copy must run before save; in the other order the stored plan would keep day 2's pick
        // and the reopen checks would fail.
        shadowOf(activity).clickMenuItem(R.id.action_copy_to_all);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Update plan Leg day", ShadowToast.getTextOfLatestToast());

        CustomMyWorkoutActivity reopened = open(id);
        for (ItemList day : reopened.workoutData.days) {
            assertEquals(1, day.items.size());
            assertEquals(0, day.items.get(0).startX);
        }
        // Each of the three days now has one row, so the flat positions are 0 Day 1, 1 exercise, 2
        // Day 2, 3 exercise, 4 Day 3, 5 exercise; position 5 is day 3's copy.
        assertEquals("Jumping Jacks", text(reopened, 5, R.id.tv_exercise_name_demo));
    }

    /**
     * A one-day workout starting with exercise 0. Tapping its row opens the DialogEditWorkout
     * fragment tagged ACTION_EDITOR, and a picker change from 30 to 45 confirmed with OK must show
     * as 00:45 on the row.
     */
    @Test
    public void tappingAnExerciseEditsItsValue() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        CustomMyWorkoutActivity activity = open(MyWorkoutTest.insertWorkout(app, "Core", 1, 0));
        MyWorkoutTest.click(activity.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container));
        DialogEditWorkout dialog = (DialogEditWorkout) activity.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        // Calls the value-change listener directly instead of scrolling the picker, so only the
        // dialog's own handling of old value 30 and new value 45 runs.
        shadowOf(dialog.numberPicker).getOnValueChangeListener().onValueChange(dialog.numberPicker, 30, 45);
        // Checks that the OK button has been measured and laid out, so the click below lands on a
        // shown button.
        assertTrue(dialog.getView().findViewById(R.id.btn_ok).getWidth() > 0);
        MyWorkoutTest.click(dialog.getView().findViewById(R.id.btn_ok));

        assertEquals("00:45", text(activity, 1, R.id.txt_exercise_time));
    }

    /**
     * "Arms" starts with three exercises on day 1, which the delete leaves at two. Deleting a row
     * must shift the remaining rows up, and a drag onto day 2 must move an exercise out of day 1
     * rather than copy it.
     */
    @Test
    public void deleteRemovesTheExerciseAndDragMovesItToAnotherDay() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        CustomMyWorkoutActivity activity = open(MyWorkoutTest.insertWorkout(app, "Arms", 2, 0, 1, 2));

        // Position 2 is day 1's second exercise, because row 0 is the Day 1 header. Deleting it
        // leaves two items, and the third exercise, Shadow Boxing, moves up into position 2.
        MyWorkoutTest.click(activity.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_delete));
        assertEquals(2, activity.workoutData.days.get(0).items.size());
        assertEquals("Shadow Boxing", text(activity, 2, R.id.tv_exercise_name_demo));

        // A drop of day 1's first exercise on day 2 moves it there.
        activity.mAdapter.onMoveChildItem(0, 0, 1, 0);
        // Day 2's first child now has startX 0 and day 1 drops from two items to one, so the move
        // both inserts at the target and removes from the source.
        assertEquals(0, activity.workoutData.getChild(1, 0).startX);
        assertEquals(1, activity.workoutData.days.get(0).items.size());
    }
}
