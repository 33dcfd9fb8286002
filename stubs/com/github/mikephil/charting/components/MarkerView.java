// Stand-in for MPAndroidChart's components.MarkerView (com.github.PhilJay:MPAndroidChart): a layout drawn as a popup over the chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout implements IMarker {
    private final MPPointF mOffsetDraw = new MPPointF(0f, 0f);
    private WeakReference<Chart> mWeakChart;

    /** Inflates layoutResource into this view. */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        // Only inflates the layout, whereas MPAndroidChart also measures and lays the view out at
        // this point. Until refreshContent runs, getWidth and getHeight therefore give 0 in this
        // stub.
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** The chart whose bounds keep the popup inside. */
    public void setChartView(Chart chart) {
        mWeakChart = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }

    @Override
    public MPPointF getOffset() {
        // Always (0, 0) in this stub. MPAndroidChart returns the offset stored by setOffset, and
        // this stub has no setOffset, so a subclass can only move the popup by overriding this
        // method.
        return new MPPointF(0f, 0f);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        mOffsetDraw.x = offset.x;
        mOffsetDraw.y = offset.y;
        Chart chart = getChartView();
        if (posX + mOffsetDraw.x < 0) {
            mOffsetDraw.x = -posX;
        } else if (chart != null && posX + getWidth() + mOffsetDraw.x > chart.getWidth()) {
            mOffsetDraw.x = chart.getWidth() - posX - getWidth();
        }
        if (posY + mOffsetDraw.y < 0) {
            mOffsetDraw.y = -posY;
        } else if (chart != null && posY + getHeight() + mOffsetDraw.y > chart.getHeight()) {
            mOffsetDraw.y = chart.getHeight() - posY - getHeight();
        }
        return mOffsetDraw;
    }

    /** Lays the popup out at its wanted size; subclasses fill their views first, then call this. */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
