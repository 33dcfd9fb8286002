/*
 * Checks the home screen of the main activity. A joined program is listed with its days left and
 * opens the program screen. The add button shows only when nothing is joined and leads to the
 * explore tab, and the my-training row starts the my-workouts screen. findText searches the view
 * tree for a given text, because the list's rows are found by what they show.
 */
package com.velnevio.muaythaitrainer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.Course;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    static View findText(View view, String text) {
        // The search is depth-first, and the first TextView whose text equals the given string
        // wins. contentEquals compares the CharSequence, so styled text also matches. It returns
        // null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeListsJoinedProgramHidesAddButtonAndOpensIt() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        // A main_program row for plan 1 joins the course with id 1 before the screen loads.
        app.workoutDatabase.database.execSQL("insert into main_program (plan) values (?)", new Object[]{1});
        YogaActivity activity = Robolectric.buildActivity(YogaActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.fab_add).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rc_my_workout);
        assertNotNull(findText(list, app.getString(R.string.txt_my_yoga)));
        // The joined 30-day course shows "30" ahead of the days-left text.
        assertNotNull(findText(list, "30 " + app.getString(R.string.txt_day_left)));
        // The title's parent's parent is the view tapped below, and its click starts the program
        // screen.
        View row = findText(list, "30-Day Muay Thai Starter");
        ((View) row.getParent().getParent()).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, (int) ((Course) started.getParcelableExtra("PLAN")).getCourseId());
    }

    @Test
    public void withNothingJoinedTheAddButtonOpensExplore() {
        YogaActivity activity = Robolectric.buildActivity(YogaActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        View add = activity.findViewById(R.id.fab_add);
        assertEquals(View.VISIBLE, add.getVisibility());

        add.performClick();
        shadowOf(getMainLooper()).idle();
        // The add button moves the nav controller to the explore destination.
        assertEquals(R.id.nav_explore, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void myTrainingRowOpensMyWorkouts() {
        YogaActivity activity = Robolectric.buildActivity(YogaActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.ln_my_training).performClick();
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The target is named as a string and matched against the started component's class name.
        assertEquals("com.velnevio.muaythaitrainer.activity.ui.custom.MyWorkoutActivity", started.getComponent().getClassName());
    }
}
