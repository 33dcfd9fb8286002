/*
 * Checks the report charts and labels against a known set of history and measurements. The checks
 * run both in ReportActivity and in the report tab of YogaActivity's bottom navigation. Before
 * each test, the current weight, height and waist go into the default preferences. Three workouts
 * and two measurements are stored through RoomTest's helpers, which wait for the stores'
 * executors. The tests then read chart data sets, axis formatters and BMI text through the
 * screens' exposed fields. They also cover date labels in a time zone west of UTC, and show that a
 * report tab the user has left keeps its old data when a new weight is entered.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportFragment;
import com.velnevio.muaythaitrainer.activity.ui.weekgoal.WeekGoalFragment;
import com.velnevio.muaythaitrainer.custom.DialogWeight;
import com.velnevio.muaythaitrainer.fragment.BMIFragment;
import com.velnevio.muaythaitrainer.utils.UserDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends RoomTest {

    @Before
    public void storeHistoryAndMeasurements() throws Exception {
        // commit() writes synchronously, so the screens find these values when they are created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putFloat("CURRENT_WEIGHT", 72f).putFloat("CURRENT_HEIGHT", 180f).putFloat("CURRENT_WAIST", 80f).commit();
        // Two workouts fall on TODAY (300 + 50 = 350 kcal) and one on the day before, so the
        // calories chart gets two daily entries.
        saveWorkout(TODAY - 1, "Jab drill", 120);
        saveWorkout(TODAY, "Kick drill", 300);
        saveWorkout(TODAY, "Knee drill", 50);
        // The oldest measurement comes two days back and the newest today. Their weights are 74
        // and 72 kg and their waists 84 and 80 cm.
        saveMeasurement(TODAY - 2, 74f, 180f, 84f);
        saveMeasurement(TODAY, 72f, 180f, 80f);
    }

    @Test
    public void reportChartsOneEntryPerHistoryDayAndMeasurement() {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Idling delivers the LiveData the charts are built from.
        shadowOf(Looper.getMainLooper()).idle();

        IDataSet<?> calories = activity.mCaloriesChart.getData().getDataSetByIndex(0);
        // There is one entry per history day, ordered by day, so index 1 is TODAY with 350 kcal.
        assertEquals(2, calories.getEntryCount());
        assertEquals(TODAY, (long) calories.getEntryForIndex(1).getX());
        assertEquals(350f, calories.getEntryForIndex(1).getY(), 0f);

        LineData weight = activity.mChartWeight.getData();
        assertEquals(2, weight.getDataSetByIndex(0).getEntryCount());
        // Index 0 is the oldest measurement, 74 kg from two days ago.
        assertEquals(74f, weight.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        // target from BMI 22.9 at 1.80 m
        assertEquals(74.2f, weight.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.01f);
        // Lowest and highest come from the two stored weights, 72 and 74 kg.
        assertEquals("Lowest 72.0 kg", activity.mLowestWeight.getText().toString());
        assertEquals("Highest 74.0 kg", activity.mHighestWeight.getText().toString());
        assertEquals("Good: 74.2kg", activity.mGoodWeight.getText().toString());

        Entry waistTarget = activity.mChartWaist.getData().getDataSetByIndex(1).getEntryForIndex(0);
        // The expected 81 cm equals 0.45 of the 180 cm height.
        assertEquals(81f, waistTarget.getY(), 0.01f);
        assertEquals("Max 84.0 cm", activity.mHighestWaist.getText().toString());
        assertEquals("Recent 80.0 cm", activity.mRecentWaist.getText().toString());
        // the week-goal card shows its history panel here
        assertFalse(((WeekGoalFragment) activity.getSupportFragmentManager().findFragmentById(R.id.week_goal_fragment)).showSetGoal);
    }

    @Test
    public void reportTabChartsTheSameData() {
        ReportFragment tab = reportTab(Robolectric.buildActivity(YogaActivity.class).setup().get());

        assertEquals(2, tab.mCaloriesChart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(2, tab.mChartWeight.getData().getDataSetByIndex(0).getEntryCount());
        // Waist data set 0 starts with the oldest measurement, 84 cm.
        assertEquals(84f, tab.mChartWaist.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertTrue(tab.mGoodWaist.getText().toString().startsWith("Good: 81.0"));
    }

    private static ReportFragment reportTab(YogaActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_report);
        // Idling lets the navigation commit the report fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The primary navigation fragment is the host, and its first child is the report fragment
        // on screen.
        return (ReportFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void chartDatesWestOfUtcShowTheDayOfTheirNumber() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is JVM-wide, so it is swapped only inside try and restored in finally
        // to keep it out of later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        try {
            LocalDate today = LocalDate.ofEpochDay(TODAY);
            // The expected label is the epoch day as a local date, with the day zero-padded and
            // the month not, such as 05/3.
            String label = String.format("%02d/%d", today.getDayOfMonth(), today.getMonthValue());
            ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
            ReportFragment tab = reportTab(Robolectric.buildActivity(YogaActivity.class).setup().get());
            for (XAxis axis : new XAxis[] {activity.mCaloriesChart.getXAxis(), activity.mChartWeight.getXAxis(), activity.mChartWaist.getXAxis(),
                    tab.mCaloriesChart.getXAxis(), tab.mChartWeight.getXAxis(), tab.mChartWaist.getXAxis()}) {
                // The UTC midnight of TODAY falls on the previous evening in Chicago. All six axes
                // must still label it with the date the number names.
                assertEquals(label, axis.getValueFormatter().getFormattedValue(TODAY));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aLeftReportTabNoLongerFollowsNewMeasurements() throws Exception {
        YogaActivity activity = Robolectric.buildActivity(YogaActivity.class).setup().get();
        // The first tab, its BMI text and its weight data are kept before the tab is left.
        ReportFragment left = reportTab(activity);
        BMIFragment leftBmi = (BMIFragment) left.getChildFragmentManager().findFragmentByTag("BMI_FRAGMENT");
        String leftBmiText = leftBmi.mBmiCal.getText().toString();
        Object leftWeights = left.mChartWeight.getData();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_home);
        // Idling completes the move to the home tab before the report tab is selected again.
        shadowOf(Looper.getMainLooper()).idle();

        // Returning to the tab gives the report fragment now on screen, and that fragment receives
        // the new weight.
        ReportFragment tab = reportTab(activity);
        BMIFragment bmi = (BMIFragment) tab.getChildFragmentManager().findFragmentByTag("BMI_FRAGMENT");
        // The edit link opens the weight dialog as a child fragment tagged "enter_weight".
        bmi.getView().findViewById(R.id.txt_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogWeight dialog = (DialogWeight) tab.getChildFragmentManager().findFragmentByTag("enter_weight");
        dialog.edtWeight.setText("70");
        dialog.getView().findViewById(R.id.btn_enter_weight).performClick();
        // Saving writes on UserDatabase.executor, and drain waits for it and idles so observers
        // see the new measurement.
        drain(UserDatabase.executor);

        // 70 kg at 1.80 m gives 70 / 3.24 = 21.6.
        assertEquals("BMI: 21.6 (Kg/m2)", bmi.mBmiCal.getText().toString());
        assertEquals(leftBmiText, leftBmi.mBmiCal.getText().toString());
        // assertSame shows the left fragment's chart data object was not replaced.
        assertSame(leftWeights, left.mChartWeight.getData());
    }
}
