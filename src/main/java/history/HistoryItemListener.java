package history;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;

import calendar.CalendarDay;
import calendar.MonthChangedListener;

public final class HistoryItemListener implements MonthChangedListener {

    public final HistoryActivity activity;

    public HistoryItemListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(CalendarDay date) {
        int requestCode = HistoryActivity.REQUEST_CODE;
        // Every page change is forwarded, so each month the user swipes to is loaded again.
        activity.loadMonth(date);
    }
}
