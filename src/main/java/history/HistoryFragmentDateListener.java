/*
 * Turns a calendar selection into a day count since the epoch and switches the fragment's observed
 * query to that day. Only the newest selection feeds a HistoryObserver. The target is stored as
 * Object and cast on each call, so it must be a HistoryFragment.
 */
package history;

import android.util.Log;
import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The date listener of HistoryFragment: a selected day loads that day's workouts.
 */
public final class HistoryFragmentDateListener implements OnDateSelectedListener {

    public final Object target;
    // The selected day's query; selecting another day stops observing it.
    public androidx.lifecycle.LiveData dayEntries;

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        HistoryFragment fragment = (HistoryFragment)target;
        // Same rule as HistoryDateListener: only a selection queries, and the day number is the
        // selected date's own, set in UTC.
        if (selected) {
            // Only year, month and day are set, so the current time of day stays in the calendar;
            // toDays drops it, giving the same whole UTC day count for any moment of the selected
            // day.
            Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
            calendar.set(Calendar.YEAR, date.getYear());
            // the selected day's month is 1-based
            calendar.set(Calendar.MONTH, date.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
            long day = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
            Log.d("HAHA", "get history on :" + day);
            fragment.mProgressHistory.setVisibility(View.VISIBLE);
            if (dayEntries != null) {
                // Without this, an earlier day's query would keep pushing its results into the
                // list alongside the new one.
                dayEntries.removeObservers(fragment.getViewLifecycleOwner());
            }
            dayEntries = fragment.viewModel.repository.dao.getByDay(day);
            // Observing with the view's lifecycle owner stops updates once the fragment's view is
            // destroyed.
            dayEntries.observe(fragment.getViewLifecycleOwner(), new HistoryObserver(fragment));
        }
    }

    public HistoryFragmentDateListener(Object target)
    {
        this.target = target;
    }
}
