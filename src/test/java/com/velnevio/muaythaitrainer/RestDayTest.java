/*
 * Checks that finishing a rest day on RestTimeActivity advances the saved progress of course 1
 * only when that day is the current one. The helper builds ProgramTest's PLAN intent, adds the
 * zero-based DAY_NUMBER, opens the screen and presses finish. Progress is seeded and read through
 * AppPreferences.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.velnevio.muaythaitrainer.activity.ui.workout.RestTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class RestDayTest extends AppTest {
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();

    private RestTimeActivity finishRestDay(int day) {
        Intent intent = ProgramTest.programIntent(app, RestTimeActivity.class, 1);
        intent.putExtra("DAY_NUMBER", day);
        RestTimeActivity activity = Robolectric.buildActivity(RestTimeActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_finish).performClick();
        return activity;
    }

    @Test
    public void finishingTheRestDayMovesTheProgramToTheNextDay() {
        new AppPreferences(app).savePlanProgress(1, 6);
        // With progress 6, day 6 is the current day, so finishing it closes the screen and moves
        // progress to 7.
        assertTrue(finishRestDay(6).isFinishing());
        assertEquals(7, new AppPreferences(app).getPlanProgress(1));
    }

    @Test
    public void redoingAnEarlierRestDayKeepsLaterProgress() {
        // Progress 10 is already past day 6, so finishing that day again must not lower it.
        new AppPreferences(app).savePlanProgress(1, 10);
        finishRestDay(6);
        assertEquals(10, new AppPreferences(app).getPlanProgress(1));
    }
}
