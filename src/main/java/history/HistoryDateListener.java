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

    public HistoryDateListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        int requestCode = HistoryActivity.REQUEST_CODE;
        // Deselect events are ignored; only a newly selected day starts a query.
        if (selected) {
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.YEAR, date.getYear());
            // the selected day's month is 1-based
            instance.set(Calendar.MONTH, date.getMonth() - 1);
            instance.set(Calendar.DAY_OF_MONTH, date.getDay());
            // The Calendar keeps the current time of day and the default time zone, and toDays
            // truncates UTC millis. At UTC+7, 03:00 local is 20:00 UTC on the previous day, which
            // gives the previous day's number.
            long toDays = TimeUnit.MILLISECONDS.toDays(instance.getTimeInMillis());
            Log.d("HAHA", "get history on :" + toDays);
            // The observer hides this again when the result arrives.
            activity.mProgressHistory.setVisibility(View.VISIBLE);
            activity.viewModel.repository.dao.getByDay(toDays).observe(activity, new HistoryObserver(activity));
        }
    }
}
