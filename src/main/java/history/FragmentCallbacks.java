package history;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.p0_2;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import crashlytics.App;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import messaging.TopicSyncer;

import observers.FragmentDayObserver;

import tasks.Continuation;
import tasks.SuccessListener;
import tasks.Task;

import calendar.CalendarDay;
import calendar.DateSelectedListener;

/**
 * The type of target depends on the entry point: HistoryFragment for onDateSelected and
 * FirebaseMessaging for onSuccess. then does not read it.
 */
public final class FragmentCallbacks implements DateSelectedListener, Continuation, SuccessListener {

    public final Object target;

    @Override
    public void onDateSelected(CalendarDay date, boolean selected) {
        HistoryFragment fragment = (HistoryFragment)target;
        int requestCode = HistoryFragment.REQUEST_CODE;
        // Same rule as HistoryDateListener: only a selection queries, and the day number is
        // truncated UTC millis in the default time zone.
        if (selected) {
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.YEAR, date.date.year);
            // the selected day's month is 1-based
            instance.set(Calendar.MONTH, date.date.month - 1);
            instance.set(Calendar.DAY_OF_MONTH, date.date.day);
            long toDays = TimeUnit.MILLISECONDS.toDays(instance.getTimeInMillis());
            Log.d("HAHA", "get history on :" + toDays);
            fragment.mProgressHistory.setVisibility(View.VISIBLE);
            fragment.viewModel.repository.dao.getByDay(toDays).e(fragment.w(), new FragmentDayObserver(fragment));
        }
    }

    @Override
    public void onSuccess(final Object result)
    {
        FirebaseMessaging context = (FirebaseMessaging)target;
        TopicSyncer factory = (TopicSyncer)result;
        com.google.firebase.messaging.a_2 extract = FirebaseMessaging.m;
        final FirebaseMessaging.a_2 interface1 = context.g;
        boolean result2 = true;
        // A non-null c takes precedence over a.h(). Both are read while holding interface1's lock.
        synchronized (interface1) {
            interface1.a();
            final Boolean data = interface1.c;
            if (data != null) {
                result2 = data;
            }
            else {
                result2 = interface1.this$0.a.h();
            }
        }
        if (result2) {
            // A sync is scheduled only when the store has a pending item and no sync is already
            // scheduled. The flag is read under the factory's lock.
            if (factory.store.peek() != null) {
                result2 = true;
            }
            else {
                result2 = false;
            }
            if (result2) {
                synchronized (factory) {
                    result2 = factory.syncScheduled;
                }
                if (!result2) {
                    factory.scheduleSync(0L);
                }
            }
        }
    }

    @Override
    public Object then(final Task task)
    {
        boolean b2 = true;

        // Returns true whenever the report was enqueued, even if its file could not be deleted. It
        // returns false only when enqueueing failed.
        if (task.isSuccessful()) {
            final App report = (App)task.getResult();
            final p0_2 logger = p0_2.t;
            logger.h(android.support.v4.media.c_2.c("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.getId()).toString());
            final File file = report.getFile();
            // A failed delete is only logged and does not change the result.
            if (file.delete()) {
                logger.h(android.support.v4.media.c_2.c("Deleted report file: ").append(file.getPath()).toString());
                return b2;
            }
            logger.n(android.support.v4.media.c_2.c("Crashlytics could not delete report file: ").append(file.getPath())
                    .toString(), null);
            return b2;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        b2 = false;
        return b2;
    }

    public FragmentCallbacks(Object target)
    {
        this.target = target;
    }
}
