/*
 * Opens SelectExerciseActivity the way the workout preview does, then checks its sort order, menu
 * filters, search, selection and returned result. The order is learned from the adapter's
 * exercises list by position, and rows are clicked through ProgramTest.row. The picks reach the
 * caller as an ADD_ACTIONS integer list when back is pressed. For a non-member, premium rows must
 * neither be selected nor open their details.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.activity.ui.workout.ExerciseDetailActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.SelectExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.model.Action;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ExercisePickerTest extends AppTest {
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();

    private SelectExerciseActivity open() {
        // As the preview starts it: its extras plus PARENT 0.
        Intent intent = ProgramTest.programIntent(app, SelectExerciseActivity.class, 1);
        // Adds DAY_NUMBER 0 and PARENT 0 on top of the plan extras that programIntent builds for
        // plan 1.
        intent.putExtra("DAY_NUMBER", 0).putExtra("PARENT", 0);
        return Robolectric.buildActivity(SelectExerciseActivity.class, intent).setup().get();
    }

    /**
     * Reads the id of the Action at a position straight from the adapter's backing list, so no row
     * has to be bound.
     */
    private static int id(SelectExerciseActivity activity, int position) {
        return ((Action) activity.adapter.exercises.get(position)).getActionId();
    }

    @Test
    public void exercisesAreSortedFilteredSearchedAndPickedForTheCaller() {
        SelectExerciseActivity activity = open();
        assertEquals(activity.getString(R.string.txt_select_exercise), activity.getTitle().toString());
        // Type descending (warm, punch, kick, combo, block), free before premium, then by id.
        assertEquals(30, activity.adapter.getItemCount());
        assertEquals(0, id(activity, 0));
        assertEquals(6, id(activity, 6));
        assertEquals(10, id(activity, 10));
        assertEquals(27, id(activity, 24));
        assertEquals(23, id(activity, 29));

        // The kick filter must leave seven exercises, with id 12 first.
        shadowOf(activity).clickMenuItem(R.id.mn_kick);
        assertEquals(7, activity.adapter.getItemCount());
        assertEquals(12, id(activity, 0));

        // The search matches the name or the translated name.
        activity.onQueryTextChange("sprawl");
        // Calls onQueryTextChange directly, so no SearchView has to be expanded; "sprawl" must
        // leave a single match, id 29.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(29, id(activity, 0));

        // Going back to all poses restores the full sorted list, so row 0 is Jumping Jacks again,
        // id 0.
        shadowOf(activity).clickMenuItem(R.id.mn_all_pose);
        RecyclerView list = activity.findViewById(R.id.rc_select_exercise);
        View jumpingJacks = ProgramTest.row(list, 0);
        jumpingJacks.findViewById(R.id.container).performClick();
        // Ticking rows 0 and 2 gives the subtitle "2 exercise". Clicking row 2 again on the next
        // line unticks it, so only id 0 is left for the result.
        ProgramTest.row(list, 2).findViewById(R.id.container).performClick();
        assertTrue(((CheckBox) ProgramTest.row(list, 0).findViewById(R.id.cb_exercise)).isChecked());
        assertEquals("2 exercise", activity.getSupportActionBar().getSubtitle().toString());
        ProgramTest.row(list, 2).findViewById(R.id.container).performClick();

        // The detail icon opens ExerciseDetailActivity for the row's own Action, here id 1 at row
        // 1, and leaves the selection unchanged.
        ProgramTest.row(list, 1).findViewById(R.id.img_detail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((Action) detail.getParcelableExtra("ExerciseObject")).getActionId().intValue());

        // Pressing back is what sets RESULT_OK with the picks; the list holds only id 0 because
        // row 2 was toggled off.
        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<Integer> picked = shadow.getResultIntent().getIntegerArrayListExtra("ADD_ACTIONS");
        assertEquals(1, picked.size());
        assertEquals(0, picked.get(0).intValue());
    }

    /**
     * Under the punch filter, position 5 holds id 11, one of the premium ones. Tapping its row or
     * its detail icon must leave the box unchecked and addedActions empty, and must start no
     * activity.
     */
    @Test
    public void premiumExercisesStayLockedForANonMember() {
        SelectExerciseActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.mn_punch);
        RecyclerView list = activity.findViewById(R.id.rc_select_exercise);
        // Free punches first, the premium ones (10, 11) last.
        assertEquals(11, id(activity, 5));
        View locked = ProgramTest.row(list, 5);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ln_premium).getVisibility());
        locked.findViewById(R.id.container).performClick();
        locked.findViewById(R.id.img_detail).performClick();
        assertFalse(((CheckBox) locked.findViewById(R.id.cb_exercise)).isChecked());
        assertTrue(activity.addedActions.isEmpty());
        // getNextStartedActivity returns null when nothing was started, so this also covers the
        // detail tap.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
