/*
 * Conversions between java.util.Calendar and the calendar view's day type.
 */
package calendarutils;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Calendar;

/**
 * Calendar helpers for the history screens.
 */
public final class CalendarUtils {

    /** The calendar day of a java.util.Calendar (whose months count from 0). */
    public static CalendarDay fromCalendar(Calendar calendar) {
        // Example: a Calendar whose MONTH is 2 (March) gives a CalendarDay with month 3.
        return CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
