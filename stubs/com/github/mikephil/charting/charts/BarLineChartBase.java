// Stand-in for MPAndroidChart's charts.BarLineChartBase (com.github.PhilJay:MPAndroidChart): axes, grid, visible x window, drag and tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected Paint mGridBackgroundPaint;
    protected Paint mAxisLinePaint;
    protected Paint mAxisLabelPaint;
    protected boolean mDragEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** The x value at the left edge of the content area. */
    private float mViewLeftX = -Float.MAX_VALUE;
    private float mTouchStartX;
    private float mLastTouchX;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** This stand-in has no pinch or double-tap zoom, so scaling stays off whatever is asked. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This stand-in has no pinch zoom at all. */
    public void setPinchZoom(boolean enabled) {
    }

    /** With dragging off, a finger moving over the chart highlights the entry under it. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** At most this many x units are in view; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so that xValue is at the left edge, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    /** Recomputes the axes and drops a highlight whose entry is gone. */
    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
            mRenderer.initBuffers();
            // MPAndroidChart's notifyDataSetChanged leaves highlights as they are; this stub
            // clears one whose entry the new data no longer has.
            if (mIndicesToHighlight != null && mData.getEntryForHighlight(mIndicesToHighlight[0]) == null) {
                mIndicesToHighlight = null;
            }
        }
        invalidate();
    }

    /** Both y axes take their range from all data sets, each with its own spacing and minimum. */
    protected void calcMinMax() {
        if (!hasEntries()) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        // Unlike here, MPAndroidChart ranges each y axis over only the data sets that depend on
        // that axis, so its two axes match only when all sets share one axis.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** Keeps the x window inside the data, sets the content area and the value to pixel mapping; returns the visible x range. */
    private float prepareViewPort() {
        float range = Math.min(mXAxis.mAxisRange, mVisibleXRangeMaximum);
        mViewLeftX = Math.max(mXAxis.mAxisMinimum, Math.min(mViewLeftX, mXAxis.mAxisMaximum - range));
        calculateOffsets();
        mLeftAxisTransformer.prepareMatrixValuePx(mViewLeftX, range, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mViewLeftX, range, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        return range;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (!hasEntries()) {
            drawNoData(c);
            return;
        }
        float range = prepareViewPort();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            c.drawRect(content, mGridBackgroundPaint);
        }
        drawXAxis(c, content, range);
        drawYAxis(c, content, mAxisLeft);
        drawYAxis(c, content, mAxisRight);
        int save = c.save();
        c.clipRect(content);
        mRenderer.drawData(c);
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(c, mIndicesToHighlight);
        }
        c.restoreToCount(save);
        save = c.save();
        // Values are clipped to the content's width here; MPAndroidChart does not clip values to
        // the content area by default, as setClipValuesToContent starts off.
        c.clipRect(content.left, 0, content.right, getHeight());
        mRenderer.drawValues(c);
        c.restoreToCount(save);
        drawMarkers(c);
        drawLegend(c);
    }

    private void applyLabelStyle(AxisBase axis) {
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTypeface(axis.getTypeface());
    }

    private boolean labelsOutside(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    /** Keeps room around the content area for the outside labels and the legend. */
    protected void calculateOffsets() {
        // MPAndroidChart keeps a minimum offset of 15 dp by default, more than this 8 dp padding,
        // so content sits nearer the view's edges here.
        float pad = Utils.convertDpToPixel(8f);
        float left = pad;
        float top = pad;
        float right = pad;
        float bottom = pad;
        float legend = legendHeight();
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legend;
        } else {
            bottom += legend;
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyLabelStyle(mXAxis);
            float height = textHeight(mAxisLabelPaint) + mXAxis.getYOffset();
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += height;
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += height;
            }
        }
        if (labelsOutside(mAxisLeft)) {
            left += widestLabel(mAxisLeft) + mAxisLeft.getXOffset();
        }
        if (labelsOutside(mAxisRight)) {
            right += widestLabel(mAxisRight) + mAxisRight.getXOffset();
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom, getWidth(), getHeight());
    }

    private float widestLabel(YAxis axis) {
        applyLabelStyle(axis);
        float widest = 0f;
        for (float v : axisValues(axis, axis.mAxisMinimum, axis.mAxisMaximum)) {
            widest = Math.max(widest, mAxisLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return widest;
    }

    /** Label values from min to max at a step of 1, 2 or 5 times a power of ten, about labelCount of them. */
    protected float[] axisValues(AxisBase axis, float min, float max) {
        float range = max - min;
        if (!(range > 0f)) {
            return new float[]{min};
        }
        double raw = range / axis.getLabelCount();
        if (axis.isGranularityEnabled()) {
            raw = Math.max(raw, axis.getGranularity());
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double ratio = raw / magnitude;
        // MPAndroidChart's axis renderer rounds the raw step to one significant digit and lifts
        // only digits above 5 to 10, so steps of 3 or 4 times a power of ten appear there but
        // never here.
        double step = (ratio <= 1 ? 1 : ratio <= 2 ? 2 : ratio <= 5 ? 5 : 10) * magnitude;
        double first = Math.ceil(min / step) * step;
        int count = first > max ? 0 : (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }

    private void drawXAxis(Canvas c, RectF content, float range) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED;
        applyLabelStyle(mXAxis);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float offset = mXAxis.getYOffset();
        for (float v : axisValues(mXAxis, mViewLeftX, mViewLeftX + range)) {
            float[] pt = {v, 0f};
            mLeftAxisTransformer.pointValuesToPixel(pt);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mAxisLinePaint.setColor(mXAxis.getGridColor());
                c.drawLine(pt[0], content.top, pt[0], content.bottom, mAxisLinePaint);
            }
            if (!mXAxis.isDrawLabelsEnabled()) {
                continue;
            }
            String label = mXAxis.getValueFormatter().getFormattedValue(v);
            // A label near an edge is moved inwards so that it is not cut off.
            float half = mAxisLabelPaint.measureText(label) / 2f;
            // MPAndroidChart keeps labels centred on their values and shifts only the first and
            // last, and only after setAvoidFirstLastClipping(true).
            float x = Math.max(half, Math.min(getWidth() - half, pt[0]));
            if (top) {
                float baseline = pos == XAxis.XAxisPosition.TOP_INSIDE ? content.top + offset - fm.ascent : content.top - offset - fm.descent;
                c.drawText(label, x, baseline, mAxisLabelPaint);
            }
            if (bottom) {
                float baseline = pos == XAxis.XAxisPosition.BOTTOM_INSIDE ? content.bottom - offset - fm.descent : content.bottom + offset - fm.ascent;
                c.drawText(label, x, baseline, mAxisLabelPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
            if (top) {
                c.drawLine(content.left, content.top, content.right, content.top, mAxisLinePaint);
            }
            if (bottom) {
                c.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisLinePaint);
            }
        }
    }

    private void drawYAxis(Canvas c, RectF content, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean leftSide = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float edge = leftSide ? content.left : content.right;
        applyLabelStyle(axis);
        mAxisLabelPaint.setTextAlign(leftSide == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = leftSide == outside ? edge - axis.getXOffset() : edge + axis.getXOffset();
        Transformer trans = getTransformer(axis.getAxisDependency());
        float half = textHeight(mAxisLabelPaint) / 2f;
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        for (float v : axisValues(axis, axis.mAxisMinimum, axis.mAxisMaximum)) {
            float[] pt = {0f, v};
            trans.pointValuesToPixel(pt);
            if (axis.isDrawGridLinesEnabled()) {
                mAxisLinePaint.setColor(axis.getGridColor());
                c.drawLine(content.left, pt[1], content.right, pt[1], mAxisLinePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                c.drawText(axis.getValueFormatter().getFormattedValue(v), labelX, pt[1] - half - fm.ascent + axis.getYOffset(), mAxisLabelPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(axis.getAxisLineColor());
            c.drawLine(edge, content.top, edge, content.bottom, mAxisLinePaint);
        }
    }

    /** The entry nearest the touch among the data sets that allow highlighting, or null off the content area. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // This stub gives null outside the content area; MPAndroidChart passes any touch point to
        // its highlighter, which picks the nearest entry within the maximum highlight distance.
        if (!hasEntries() || !mViewPortHandler.isInBounds(x, y)) {
            return null;
        }
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            float[] value = {x, y};
            trans.pixelsToValue(value);
            Entry e = set.getEntryForXValue(value[0], value[1]);
            if (e == null || !isTouchOnEntry(e, value[0])) {
                continue;
            }
            float[] pt = {e.getX(), e.getY()};
            trans.pointValuesToPixel(pt);
            double distance = Math.hypot(pt[0] - x, pt[1] - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    /** Whether a touch at x value xValue counts as touching e; any nearest entry does here. */
    protected boolean isTouchOnEntry(Entry e, float xValue) {
        return true;
    }

    /** A drag scrolls the x window; a tap highlights the entry under it, or clears the highlight on a second tap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries()) {
            return false;
        }
        prepareViewPort();
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = x;
                mLastTouchX = x;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(x - mTouchStartX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Scrolling stops when the finger lifts here; MPAndroidChart by default keeps it
                // going with deceleration after a drag.
                if (mDragging && mDragEnabled) {
                    mViewLeftX -= (x - mLastTouchX) / mLeftAxisTransformer.getScaleX();
                    invalidate();
                } else if (mDragging && mHighlightPerDragEnabled) {
                    highlightValue(getHighlightByTouchPoint(x, event.getY()), true);
                }
                mLastTouchX = x;
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    Highlight h = getHighlightByTouchPoint(x, event.getY());
                    if (h != null && mIndicesToHighlight != null && h.equalTo(mIndicesToHighlight[0])) {
                        h = null;
                    }
                    highlightValue(h, true);
                    performClick();
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
