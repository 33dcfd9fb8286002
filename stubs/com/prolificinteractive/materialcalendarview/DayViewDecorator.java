// Stand-in for material-calendarview 2.x DayViewDecorator (com.prolificinteractive:material-calendarview).
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    /** Whether decorate should run for this day. */
    boolean shouldDecorate(CalendarDay day);

    /** Sets the day's look through the facade. */
    void decorate(DayViewFacade view);
}
