package history;

import android.util.Log;
import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public final class HistoryDateListener implements OnDateSelectedListener {

    public final HistoryActivity activity;
    // The selected day's query; selecting another day stops observing it.
    public androidx.lifecycle.LiveData dayEntries;

    public HistoryDateListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Deselect events are ignored; only a newly selected day starts a query.
        if (selected) {
            Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
            calendar.set(Calendar.YEAR, date.getYear());
            // the selected day's month is 1-based
            calendar.set(Calendar.MONTH, date.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
            // The date is set in UTC, as day numbers count UTC days, so day gives the selected
            // date's own number whatever the time of day and the device's zone.
            long day = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
            Log.d("HAHA", "get history on :" + day);
            // The observer hides this again when the result arrives.
            activity.mProgressHistory.setVisibility(View.VISIBLE);
            if (dayEntries != null) {
                dayEntries.removeObservers(activity);
            }
            dayEntries = activity.viewModel.repository.dao.getByDay(day);
            dayEntries.observe(activity, new HistoryObserver(activity));
        }
    }
}
