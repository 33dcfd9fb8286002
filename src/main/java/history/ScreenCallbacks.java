/*
 * Keeps the history fragment's month view in step with its data. onMonthChanged passes the newly
 * shown month to the fragment's loadMonth. onChanged takes a list of day slots: when the list is
 * non-empty it reverses it and adds one adapter section per slot. It also collects each slot's
 * date as a CalendarDay for a SetBasedFilter and resets the calendar's decorators to the weekend
 * tint plus those marks. An empty list clears sections and marks, keeps the weekend tint and shows
 * the no-workout text.
 */
package history;

import android.view.View;

import androidx.lifecycle.Observer;

import calendarutils.CalendarUtils;

import app.dialogs.WeekendDayDecorator;
import app.workout.adapter.HistoryAdapter;
import app.workout.adapter.SetBasedFilter;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.Slot;

/**
 * The month observer and month listener of HistoryFragment (target).
 */
public final class ScreenCallbacks implements Observer<Object>, OnMonthChangedListener {

    /**
     * Both callbacks cast target to HistoryFragment, so only a fragment can be passed here.
     */
    public final Object target;

    // Observer
    public void onChanged(final Object o) {
        final HistoryFragment historyFragment = (HistoryFragment)target;
        final List list = (List)o;
        historyFragment.mProgressHistory.setVisibility(View.GONE);
        // The value must be a non-null List of Slot, as size is called on it directly.
        if (list.size() > 0) {
            historyFragment.mNoWorkoutText.setVisibility(View.GONE);
            historyFragment.adapter.removeAllSections();
            // Reversing works in place on the delivered list, so sections appear in the opposite
            // order to the query's.
            Collections.reverse(list);
            final ArrayList calendarDays = new ArrayList<>();
            Calendar calendar = null;
            for (final Slot slot : (List<Slot>)list) {
                final long millis = TimeUnit.DAYS.toMillis(slot.time.millis);
                // Calendar.getInstance uses the device's default zone, so the UTC-midnight instant
                // is read as a local date before conversion to a CalendarDay.
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millis);
                calendarDays.add(CalendarUtils.fromCalendar(calendar));
                historyFragment.adapter.addSection(new HistoryAdapter(historyFragment.requireContext(), historyFragment.dateFormat.format(millis), slot.entries, historyFragment));
            }
            // The filter is built from the collected days alone, so only days in this list get
            // marked.
            final SetBasedFilter workoutDaysDecorator = new SetBasedFilter(calendarDays);
            final MaterialCalendarView calendarView = historyFragment.calendarView;
            // The previous month's marks are replaced, the weekend tint is kept.
            calendarView.removeDecorators();
            calendarView.addDecorators(new WeekendDayDecorator(), workoutDaysDecorator);
            historyFragment.adapter.notifyDataSetChanged();
        }
        else {
            final MaterialCalendarView calendarView = historyFragment.calendarView;
            // Clearing all decorators and adding back only the weekend tint drops the previous
            // month's workout marks.
            calendarView.removeDecorators();
            calendarView.addDecorators(new WeekendDayDecorator());
            historyFragment.adapter.removeAllSections();
            historyFragment.adapter.notifyDataSetChanged();
            historyFragment.mNoWorkoutText.setVisibility(View.VISIBLE);
        }
    }
    // OnMonthChangedListener
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        ((HistoryFragment)target).loadMonth(date);
    }
    public ScreenCallbacks(Object target) {
        this.target = target;
    }
}
