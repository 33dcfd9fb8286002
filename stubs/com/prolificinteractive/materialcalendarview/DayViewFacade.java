// Stand-in for material-calendarview 2.x DayViewFacade (com.prolificinteractive:material-calendarview): the look decorators give a day.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    private Drawable backgroundDrawable;
    private final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    /** Drawn behind the day's number. */
    public void setBackgroundDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        backgroundDrawable = drawable;
    }

    /** A span applied to the day's number, such as a DotSpan. */
    public void addSpan(Object span) {
        spans.add(span);
    }

    void reset() {
        backgroundDrawable = null;
        spans.clear();
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    List<Object> getSpans() {
        return spans;
    }
}
