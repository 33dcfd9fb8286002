/*
 * Before each test, both Room stores are replaced with fresh in-memory instances, and after it
 * they are closed and cleared, so every test starts empty. Data is seeded with saveWorkout and
 * saveMeasurement. These post to the app's executors, then block in drain until the writes are
 * done and the main looper has run. textOf, cellOf and isMarked let tests read texts, calendar
 * cells and their dot marks without depending on a screen's layout.
 */
package com.velnevio.muaythaitrainer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.velnevio.muaythaitrainer.utils.HistoryDatabase;
import com.velnevio.muaythaitrainer.utils.UserDatabase;

import org.junit.After;
import org.junit.Before;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.model.Entry;
import app.model.Timestamp;
import app.model.TrackEntry;

/**
 * Base of the tests on the history and measurement stores: both Room databases are in memory and
 * deliver their LiveData on the main looper; writes still go through the app's executors.
 */
public abstract class RoomTest extends AppTest {
    /**
     * Whole days since the epoch at class load, counted in UTC. The seeding helpers and report
     * tests use it as the day key.
     */
    public static final long TODAY = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());

    @Before
    public void openStores() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Runnable::run executes queries inline on the calling thread, and allowMainThreadQueries
        // permits that on the main thread where the tests run.
        HistoryDatabase.instance = Room.inMemoryDatabaseBuilder(app, HistoryDatabase.class).allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        UserDatabase.instance = Room.inMemoryDatabaseBuilder(app, UserDatabase.class).allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    @After
    public void closeStores() throws Exception {
        // AndroidViewModelFactory keeps the first test's application in a static field.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Setting it to null makes the next test build a factory for its own application.
        factory.set(null, null);
        // The stores are closed and their static instances cleared, so openStores always installs
        // fresh ones.
        HistoryDatabase.instance.close();
        UserDatabase.instance.close();
        HistoryDatabase.instance = null;
        UserDatabase.instance = null;
    }

    /** Waits until the executor ran everything handed to it, then delivers what it posted. */
    public static void drain(ExecutorService executor) throws InterruptedException {
        // The cast throws ClassCastException if the executor is not a ThreadPoolExecutor.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        // The loop repeats until every submitted task reports done. Because the pool is never shut
        // down, awaitTermination acts only as a wait of up to 5 ms.
        while (pool.getCompletedTaskCount() < pool.getTaskCount()) {
            pool.awaitTermination(5, TimeUnit.MILLISECONDS);
        }
        // Idling then delivers whatever the finished tasks posted to the main looper, such as
        // LiveData updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a finished workout of course 1 the way the workout screen does. */
    public static void saveWorkout(long day, String name, int kcal) throws InterruptedException {
        Entry entry = new Entry();
        entry.name = name;
        entry.calories = kcal;
        entry.dateId = day;
        entry.programId = 1;
        entry.dayIndex = 2;
        // The start is that day's UTC midnight in ms, and the session lasts 125000 ms, which is 2
        // min 5 s.
        entry.startTime = TimeUnit.DAYS.toMillis(day);
        entry.endTime = entry.startTime + 125000;
        entry.passed = true;
        // The entry and its day key are inserted in one task on the history executor. The task is
        // drained so both rows exist when this returns.
        HistoryDatabase.executor.execute(() -> {
            HistoryDatabase.instance.historyDao().insertSet(entry);
            HistoryDatabase.instance.historyDao().insertKey(new Timestamp(day));
        });
        drain(HistoryDatabase.executor);
    }

    public static void saveMeasurement(long day, float kg, float heightCm, float waistCm) throws InterruptedException {
        // The measurement is inserted on the user executor and drained, so it is stored when this
        // returns.
        UserDatabase.executor.execute(() -> UserDatabase.instance.userDao().insertAll(new TrackEntry(day, kg, heightCm, waistCm)));
        drain(UserDatabase.executor);
    }

    /** The texts of a view tree, laid out first so a RecyclerView binds its rows. */
    public static String textOf(View root) {
        // The width is fixed at 1080 px and the height left unspecified, so the tree measures its
        // full content height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at least 4000 px tall gives a RecyclerView room to bind many rows even when
        // it measured short.
        root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 4000));
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Only the view's own visibility is checked, so a visible TextView inside a hidden parent
        // is still collected. Each text is followed by '|'.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        // Children are visited depth-first in order, so texts appear in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The calendar cell of a day, found by the day its tag holds. */
    public static TextView cellOf(View view, CalendarDay day) {
        // The search is depth-first and the first TextView whose tag equals the day wins. null
        // comes back when none matches, and a null tag never matches.
        if (view instanceof TextView && day.equals(view.getTag())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView cell = cellOf(((ViewGroup) view).getChildAt(i), day);
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    public static boolean isMarked(TextView cell) {
        CharSequence text = cell.getText();
        // Text that is not Spanned never counts as marked. Any DotSpan anywhere in the text does.
        return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), DotSpan.class).length > 0;
    }
}
