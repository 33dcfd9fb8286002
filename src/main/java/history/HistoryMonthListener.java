/*
 * Passes every month page change of the calendar to HistoryActivity.loadMonth, along with the
 * CalendarDay the widget reports. The widget argument is not read, so each instance serves the one
 * activity it was built with.
 */
package history;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryActivity;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

public final class HistoryMonthListener implements OnMonthChangedListener {

    public final HistoryActivity activity;

    public HistoryMonthListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Every page change is forwarded, so each month the user swipes to is loaded again.
        activity.loadMonth(date);
    }
}
