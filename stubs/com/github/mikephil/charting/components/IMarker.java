// Stand-in for MPAndroidChart's components.IMarker (com.github.PhilJay:MPAndroidChart): a popup drawn at a highlighted entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Shift of the popup's top-left corner from the highlighted point. */
    MPPointF getOffset();

    /** The offset adjusted so the popup stays inside the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
