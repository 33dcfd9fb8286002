/*
 * Marks Saturdays and Sundays in a MaterialCalendarView by giving their day cells a colored
 * background.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import org.threeten.bp.DayOfWeek;

public final class WeekendDayDecorator implements DayViewDecorator {

    public final static int WEEKEND_COLOR = Color.parseColor("#228BC34A");
    /**
     * One drawable is built per decorator and handed to every weekend day it decorates.
     */
    public final ColorDrawable highlight = new ColorDrawable(WEEKEND_COLOR);

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        DayOfWeek weekday = day.getDate().getDayOfWeek();
        // The check uses the date's own weekday, so it does not depend on which day the calendar
        // starts its week on.
        return weekday == DayOfWeek.SATURDAY || weekday == DayOfWeek.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(highlight);
    }
}
