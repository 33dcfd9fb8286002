/*
 * Opens the history screen, and the history tab inside the main screen, over workouts saved into
 * the database. Each test checks the calendar marks, the list rows and the no-workout text. The
 * tests cover tapping a day, resetting all history, opening a workout's course and paging to the
 * next month. Two more cover time zones where the local date and the UTC date differ; they set the
 * JVM default zone and restore it in finally so later tests are unaffected.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;
import com.velnevio.muaythaitrainer.activity.ui.history.HistoryFragment;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.velnevio.muaythaitrainer.utils.HistoryDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;

import java.util.TimeZone;

import app.model.Course;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends RoomTest {
    /**
     * The calendar cell for TODAY, the day on which the plain tests save their workouts.
     */
    private final CalendarDay today = CalendarDay.from(LocalDate.ofEpochDay(TODAY));

    @Test
    public void savedWorkoutShowsOnItsDayAndResetRemovesIt() throws Exception {
        saveWorkout(TODAY, "Jab drill", 120);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(isMarked(cellOf(activity.calendarView, today)));
        // Before any cell is tapped the list holds the workout row itself; tapping a day switches
        // it to a day summary of count, time and calories.
        assertTrue(textOf(activity.mHistoryRc).contains("Jab drill|02:05|120 kcal"));
        assertEquals(View.GONE, activity.mNoWorkoutText.getVisibility());

        cellOf(activity.calendarView, today).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textOf(activity.mHistoryRc).contains("1 workouts|02:05|120 kcal"));

        shadowOf(activity).clickMenuItem(R.id.action_reset);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog delivers its button through the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // The reset's delete runs on the history executor, so it is drained before the list and
        // calendar are read.
        drain(HistoryDatabase.executor);

        assertFalse(textOf(activity.mHistoryRc).contains("Jab drill"));
        assertEquals(View.VISIBLE, activity.mNoWorkoutText.getVisibility());
        assertFalse(isMarked(cellOf(activity.calendarView, today)));
    }

    @Test
    public void anEveningWorkoutBehindUtcIsMarkedOnItsLocalDay() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        try {
            // done on the evening of the 14th in Chicago, past midnight UTC: stored under the 15th
            LocalDate evening = LocalDate.now().withDayOfMonth(14);
            saveWorkout(evening.toEpochDay() + 1, "Jab drill", 120);
            HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(isMarked(cellOf(activity.calendarView, CalendarDay.from(evening))));
            // The 15th, the UTC day the workout was stored under, stays unmarked.
            assertFalse(isMarked(cellOf(activity.calendarView, CalendarDay.from(evening.plusDays(1)))));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aTappedDayShowsItsWorkoutsWhereTheLocalDateIsNotTheUtcOne() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is already tomorrow, or still yesterday, against UTC right now
        int utcHour = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
        // From 10:00 UTC on, GMT+14 is already past midnight; for example, 15:00 UTC is 05:00 the
        // next day there. Before 10:00 UTC, GMT-12 is still on the previous day; for example,
        // 03:00 UTC is 15:00 the day before.
        TimeZone.setDefault(TimeZone.getTimeZone(utcHour >= 10 ? "GMT+14:00" : "GMT-12:00"));
        try {
            // LocalDate.now reads the new default zone, so day is the local date rather than the
            // UTC one.
            LocalDate day = LocalDate.now();
            saveWorkout(day.toEpochDay(), "Jab drill", 120);
            HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            cellOf(activity.calendarView, CalendarDay.from(day)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, activity.mNoWorkoutText.getVisibility());
            assertTrue(textOf(activity.mHistoryRc).contains("Jab drill"));

            // The same tap is checked again on the history tab of the main screen.
            YogaActivity main = Robolectric.buildActivity(YogaActivity.class).setup().get();
            ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_history);
            shadowOf(Looper.getMainLooper()).idle();
            // The primary navigation fragment is the nav host, and its first child is the fragment
            // of the current destination.
            HistoryFragment tab = (HistoryFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
            cellOf(tab.calendarView, CalendarDay.from(day)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, tab.mNoWorkoutText.getVisibility());
            assertTrue(textOf(tab.mHistoryRc).contains("Jab drill"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aWorkoutOpensItsCourseInThePreview() throws Exception {
        saveWorkout(TODAY, "Jab drill", 120);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.mHistoryRc;
        textOf(list);
        // Tapping the row at adapter position 1 opens the preview with that workout's course and
        // day.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, (long) ((Course) preview.getParcelableExtra("PLAN")).getCourseId());
        assertEquals(2, (long) preview.getIntExtra("DAY_NUMBER", -1));
    }

    @Test
    public void historyTabLoadsTheShownMonth() throws Exception {
        saveWorkout(TODAY, "Jab drill", 120);
        YogaActivity activity = Robolectric.buildActivity(YogaActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_history);
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment tab = (HistoryFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);

        assertTrue(textOf(tab.mHistoryRc).contains("Jab drill"));
        assertTrue(isMarked(cellOf(tab.calendarView, today)));

        // The calendar arrow with the content description "Next" pages to the following month,
        // which has no saved workout, so the list empties.
        View next = findByDescription(tab.calendarView, "Next");
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(textOf(tab.mHistoryRc).contains("Jab drill"));
        assertEquals(View.VISIBLE, tab.mNoWorkoutText.getVisibility());
    }

    private static View findByDescription(View root, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects every view under root whose content description matches; get(0) throws if none
        // is found.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
