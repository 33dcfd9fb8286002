/*
 * Exercises the home screen's week card against a real Room history store that each test empties
 * first. Disk work of the architecture components is rerouted onto one single-thread executor.
 * settle alternates waiting on that executor with running the main looper, so query results reach
 * the screen before assertions read it. One test seeds a single entry and checks the totals, the
 * goal fraction and two navigations; the other saves a goal through the goal screen and feeds its
 * result back by hand.
 */
package com.velnevio.muaythaitrainer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.velnevio.muaythaitrainer.activity.ui.weekgoal.SetGoalActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.model.Entry;
import app.model.Timestamp;
import data.HistoryRepository;

@RunWith(RobolectricTestRunner.class)
public class WeekGoalTest extends AppTest {
    // Room's queries run here, so a test can wait for them before reading the screen.
    final ExecutorService io = Executors.newSingleThreadExecutor();
    HistoryRepository repository;

    @Before
    public void setUp() throws Exception {
        // Room and LiveData hand disk work and main-thread posts to this delegate. Main posts wait
        // in the paused looper until a test idles it, and the test thread counts as the main
        // thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            final Handler main = new Handler(Looper.getMainLooper());
            @Override public void executeOnDiskIO(Runnable runnable) { io.execute(runnable); }
            @Override public void postToMainThread(Runnable runnable) { main.post(runnable); }
            @Override public boolean isMainThread() { return Looper.getMainLooper().isCurrentThread(); }
        });
        repository = new HistoryRepository(RuntimeEnvironment.getApplication());
        // Runs on the io thread and blocks on get(), so each test starts with both tables empty.
        io.submit(() -> { repository.dao.clear(); repository.dao.deleteAll(); }).get();
    }

    @After
    public void tearDown() {
        // Restores the default executor so later tests do not post work to this executor after it
        // is shut down.
        ArchTaskExecutor.getInstance().setDelegate(null);
        io.shutdown();
    }

    void settle() throws Exception {
        // Four rounds: an empty task finishes only after all queued io work, then idling delivers
        // the results. A delivered result may start a further query, which the next round catches.
        for (int i = 0; i < 4; i++) {
            io.submit(() -> { }).get();
            shadowOf(getMainLooper()).idle();
        }
    }

    String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void weekCardCountsAHistoryItemOfThisWeek() throws Exception {
        long now = System.currentTimeMillis();
        Entry entry = new Entry();
        // A ten-minute session of 600000 ms, which the card is expected to show as 10 total time.
        entry.startTime = now - 10 * 60_000;
        entry.endTime = now;
        entry.calories = 120;
        // Days since the epoch in UTC, since toDays truncates the milliseconds.
        entry.dateId = TimeUnit.MILLISECONDS.toDays(now);
        entry.programId = 1;
        io.submit(() -> {
            repository.dao.insertKey(new Timestamp(entry.dateId));
            repository.dao.insertSet(entry);
        }).get();

        YogaActivity activity = Robolectric.buildActivity(YogaActivity.class).setup().get();
        settle();
        assertEquals("1", text(activity, R.id.txt_workout_number));
        assertEquals("10", text(activity, R.id.txt_total_time));
        assertEquals("120", text(activity, R.id.txt_calories));
        // No goal was saved, so the expected 1/5 sets this one workout against a goal of 5.
        assertEquals("1/5", text(activity, R.id.txt_goal_progress));

        RecyclerView recent = activity.findViewById(R.id.rc_program_goal);
        assertNotNull(HomeTest.findText(recent, "30-Day Muay Thai Starter"));
        recent.getChildAt(0).performClick();
        assertEquals(ProgramActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.txt_total_time).performClick();
        // Runs whatever the click posted, so the started intent is recorded before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setGoalStoresBothValuesAndTheCardShowsThem() throws Exception {
        YogaActivity activity = Robolectric.buildActivity(YogaActivity.class).setup().get();
        settle();
        activity.findViewById(R.id.txt_set_goal).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();

        // Robolectric does not open the requested screen by itself; the captured request is used
        // to build the goal screen.
        SetGoalActivity setGoal = Robolectric.buildActivity(SetGoalActivity.class, request).setup().get();
        ((Spinner) setGoal.findViewById(R.id.spnWeekGoal)).setSelection(2);
        ((Spinner) setGoal.findViewById(R.id.spnFirstDayOfWeek)).setSelection(2);
        // Lets the spinners' posted selection callbacks run before Save reads them.
        shadowOf(getMainLooper()).idle();
        setGoal.findViewById(R.id.btn_save).performClick();

        // Index 2 of the goal spinner is stored as 3, while index 2 of the first-day spinner is
        // stored as 2.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(setGoal).getInt("GOAL_OF_WEEK", 0));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(setGoal).getInt("FIRST_DAY_OF_WEEK", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(setGoal).getResultCode());

        // Results are not routed between separately built activities, so the goal screen's result
        // is delivered to the home screen's result handling here.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(setGoal).getResultIntent());
        settle();
        // The store is still empty after setUp, so the card shows zero workouts against the new
        // goal of 3.
        assertEquals("0/3", text(activity, R.id.txt_goal_progress));
        RecyclerView week = activity.findViewById(R.id.rc_week_goal);
        assertEquals(new java.text.SimpleDateFormat("EEE").format(sunday()), ((TextView) week.getChildAt(0).findViewById(R.id.txt_day_name)).getText().toString());
    }

    static java.util.Date sunday() {
        // Moves to the Sunday of the current week; only its weekday name is used, so which week it
        // lands in does not matter.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY);
        return calendar.getTime();
    }
}
