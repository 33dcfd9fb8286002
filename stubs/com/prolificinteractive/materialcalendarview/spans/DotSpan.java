// Stand-in for material-calendarview 2.x spans.DotSpan (com.prolificinteractive:material-calendarview): a dot under a day's number.
package com.prolificinteractive.materialcalendarview.spans;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class DotSpan implements LineBackgroundSpan {
    /**
     * Scaled by screen density, unlike the library's default radius of 3 pixels.
     */
    private final float radius = 3f * Resources.getSystem().getDisplayMetrics().density;

    /** A dot in the text's own colour. */
    public DotSpan() {
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        canvas.drawCircle((left + right) / 2f, bottom + radius, radius, paint);
    }
}
