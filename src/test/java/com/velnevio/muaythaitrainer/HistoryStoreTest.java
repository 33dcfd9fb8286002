/*
 * Checks the workout history and measurement stores below the screens: the view model's grouping
 * by day, the DAO queries, clearing through a RepositoryTask, and one measurement per day. Writes
 * go through each database's executor and are drained before any read. valueOf turns a LiveData
 * into its current value.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.velnevio.muaythaitrainer.utils.HistoryDatabase;
import com.velnevio.muaythaitrainer.utils.UserDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.data.InsertItemRunnable;
import app.model.Entry;
import app.model.Slot;
import app.model.TrackEntry;
import data.RepositoryTask;
import history.HistoryViewModel;

@RunWith(RobolectricTestRunner.class)
public class HistoryStoreTest extends RoomTest {

    private static <T> T valueOf(LiveData<T> data) {
        // A one-element array lets the lambda hand the value back. The idle delivers the pending
        // LiveData update on the main looper before the value is read, and the cast is unchecked.
        Object[] box = new Object[1];
        data.observeForever(value -> box[0] = value);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) box[0];
    }

    @Test
    public void daysComeWithTheirWorkoutsAndClearingEmptiesTheHistory() throws Exception {
        HistoryViewModel model = new HistoryViewModel(RuntimeEnvironment.getApplication());
        saveWorkout(100, "Jab drill", 120);
        saveWorkout(100, "Kick drill", 80);
        saveWorkout(140, "Knee drill", 60);

        // Only day 100 falls within 90..120, so one slot comes back. It holds both of that day's
        // workouts in save order, 120 + 80 = 200 kcal.
        List<Slot> month = valueOf(model.getEntries(90, 120));
        assertEquals(1, month.size());
        assertEquals(100, month.get(0).time.millis);
        assertEquals(200, month.get(0).totalCalories());
        assertEquals("Kick drill", ((Entry) month.get(0).entries.get(1)).name);
        // Three saves on two days give two items, and a day with no saves gives null.
        assertEquals(2, valueOf(model.repository.dao.getAll()).size());
        assertNull(valueOf(model.repository.dao.getByDay(101)));

        HistoryDatabase.executor.execute(new RepositoryTask(0, model.repository));
        // Draining makes the clear finish before the reads below.
        drain(HistoryDatabase.executor);
        assertEquals(0, valueOf(model.repository.dao.getAll()).size());
        assertEquals(0, valueOf(model.repository.dao.loadAllLive()).size());
    }

    @Test
    public void aDayKeepsOneMeasurement() throws Exception {
        HistoryViewModel model = new HistoryViewModel(RuntimeEnvironment.getApplication());
        UserDatabase.executor.execute(new InsertItemRunnable(model.measurementRepository, new TrackEntry(100, 80f, 180f, 90f)));
        UserDatabase.executor.execute(new InsertItemRunnable(model.measurementRepository, new TrackEntry(101, 79f, 180f, 89f)));
        drain(UserDatabase.executor);
        // The executor is drained first, so this second day-101 entry lands after the first and
        // replaces it.
        UserDatabase.executor.execute(new InsertItemRunnable(model.measurementRepository, new TrackEntry(101, 78f, 180f, 88f)));
        drain(UserDatabase.executor);

        List<TrackEntry> all = valueOf(model.measurementRepository.allMeasurements);
        // Days 100 and 101 remain, and day 101 holds the later values, 78 and 88.
        assertEquals(2, all.size());
        assertEquals(78f, all.get(1).weight, 0f);
        assertEquals(88f, all.get(1).waist, 0f);
    }
}
