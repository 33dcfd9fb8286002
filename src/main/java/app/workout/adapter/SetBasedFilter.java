package app.workout.adapter;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Decorates only the days contained in {@link #selectedKeys}.
 */
public final class SetBasedFilter implements DayViewDecorator {

    public final HashSet<CalendarDay> selectedKeys;

    public SetBasedFilter(ArrayList<CalendarDay> keys) {
        // Copied into a HashSet so each lookup in shouldDecorate() is constant time. Duplicate keys collapse
        // into one.
        this.selectedKeys = new HashSet<>(keys);
    }

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        return selectedKeys.contains(day);
    }

    @Override
    public final void decorate(DayViewFacade view) {
        DotSpan daySelector = new DotSpan();

        view.addSpan(daySelector);
    }
}
