// Stand-in for MPAndroidChart's charts.Chart (com.github.PhilJay:MPAndroidChart): data, legend, marker, highlights and the selection listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected XAxis mXAxis;
    protected Legend mLegend;
    protected Description mDescription;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected DataRenderer mRenderer;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected Paint mInfoPaint;
    protected Paint mLegendPaint;
    protected Paint mFormPaint;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** Builds the parts; subclasses add theirs and their renderer. */
    protected void init() {
        mXAxis = new XAxis();
        mLegend = new Legend();
        mDescription = new Description();
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Shows new data; any highlight is cleared. */
    public void setData(T data) {
        // Null data still reaches notifyDataSetChanged in this stub, and no data set is given a
        // default value formatter. MPAndroidChart returns early on null, and otherwise gives each
        // data set its default formatter before notifying.
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Removes every data set, leaving an empty chart. */
    public void clearValues() {
        mData.getDataSets().clear();
        mData.notifyDataChanged();
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Call after the data changed, to recompute the axes and redraw. */
    public abstract void notifyDataSetChanged();

    protected boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** This stand-in has no fling after a drag, so the friction has nothing to slow down. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Values are written next to the entries only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** The popup drawn at the highlighted entry. */
    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
        if (mData != null) {
            renderer.initBuffers();
        }
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights h, or clears the highlight when h is null, and tells the listener if asked. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        mIndicesToHighlight = e == null ? null : new Highlight[]{h};
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    protected void drawNoData(Canvas c) {
        c.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
    }

    /** Draws the popup at each highlighted entry that is in view. */
    protected void drawMarkers(Canvas c) {
        // This stub has no switch to turn markers off, and it does not skip highlights beyond the
        // animator's x phase, so a marker can show on an entry not yet drawn. MPAndroidChart
        // checks both.
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null || !mViewPortHandler.isInBounds(h.getDrawX(), h.getDrawY())) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(c, h.getDrawX(), h.getDrawY());
        }
    }

    protected float textHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private void applyLegendStyle() {
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setColor(mLegend.getTextColor());
        mLegendPaint.setTypeface(mLegend.getTypeface());
    }

    /** Height the legend takes below or above the content area, 0 when it is off or drawn inside. */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || mData == null || mData.getDataSetCount() == 0) {
            return 0f;
        }
        applyLegendStyle();
        int lines = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL ? mData.getDataSetCount() : 1;
        return lines * textHeight(mLegendPaint) + 2 * mLegend.getYOffset();
    }

    /** Lists each data set's colour and label, in a row or a column, at the legend's alignment. */
    protected void drawLegend(Canvas c) {
        if (!mLegend.isEnabled() || mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        applyLegendStyle();
        float formSize = mLegend.getFormSize();
        float formToText = Utils.convertDpToPixel(5f);
        float lineHeight = textHeight(mLegendPaint);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[mData.getDataSetCount()];
        float total = 0f;
        for (int i = 0; i < widths.length; i++) {
            widths[i] = formSize + formToText + mLegendPaint.measureText(String.valueOf(mData.getDataSetByIndex(i).getLabel()));
            total = vertical ? Math.max(total, widths[i]) : total + widths[i] + (i > 0 ? mLegend.getXEntrySpace() : 0f);
        }
        RectF content = mViewPortHandler.getContentRect();
        float left;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                left = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                left = getWidth() - total - mLegend.getXOffset();
                break;
            default:
                left = mLegend.getXOffset();
        }
        float blockHeight = (vertical ? widths.length : 1) * lineHeight;
        float top;
        // A vertical alignment of CENTER lands like BOTTOM in this stub, while MPAndroidChart
        // centres the legend on the chart's height.
        boolean atTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        if (mLegend.isDrawInsideEnabled()) {
            top = atTop ? content.top + mLegend.getYOffset() : content.bottom - mLegend.getYOffset() - blockHeight;
        } else {
            top = atTop ? mLegend.getYOffset() : getHeight() - mLegend.getYOffset() - blockHeight;
        }
        float x = left;
        float y = top;
        Paint.FontMetrics fm = mLegendPaint.getFontMetrics();
        for (int i = 0; i < widths.length; i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            float centerY = y + lineHeight / 2f;
            mFormPaint.setColor(set.getColor());
            switch (mLegend.getForm()) {
                case CIRCLE:
                    c.drawCircle(x + formSize / 2f, centerY, formSize / 2f, mFormPaint);
                    break;
                case LINE:
                    c.drawRect(x, centerY - formSize / 8f, x + formSize, centerY + formSize / 8f, mFormPaint);
                    break;
                case DEFAULT:
                case SQUARE:
                    c.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mFormPaint);
                    break;
                // NONE and EMPTY both draw no form here, yet the label still leaves room for one.
                // MPAndroidChart keeps that room only for EMPTY and starts a NONE label at the
                // entry's left edge.
                default:
                    break;
            }
            c.drawText(String.valueOf(set.getLabel()), x + formSize + formToText, y - fm.ascent, mLegendPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += widths[i] + mLegend.getXEntrySpace();
            }
        }
    }
}
