/*
 * Extends the MPAndroidChart bar chart so that bars, their shadows and highlighted bars are all
 * drawn as rounded rectangles sharing one corner radius in pixels. The constructor passes the
 * radius from the layout to setRadius, which installs a fresh RoundedBarRenderer. The chart then
 * calls the renderer's drawDataSet for each data set and drawHighlighted for selected entries. A
 * radius of 0 gives plain square bars.
 */
package com.velnevio.muaythaitrainer.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velnevio.muaythaitrainer.R;

public class RoundedBarChart extends BarChart {
    /**
     * Keeps the base renderer's buffers, transformers and viewport checks, and swaps each
     * rectangle draw for drawRoundRect.
     */
    public final class RoundedBarRenderer extends BarChartRenderer {
        /**
         * Scratch rectangle reused for every shadow: it is filled in value units and then
         * converted to pixels in place before each draw.
         */
        public RectF barRect;
        /**
         * Used as both the horizontal and vertical corner radius, in pixels.
         */
        public int cornerRadius;

        public RoundedBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler handler, int cornerRadius) {
            super(chart, animator, handler);
            barRect = new RectF();
            this.cornerRadius = cornerRadius;
        }

        @Override
        public final void drawHighlighted(Canvas c, Highlight[] indices) {
            float barWidthHalf;
            BarData barData = mChart.getBarData();
            // A highlight is skipped when its data set is missing, has highlighting turned off, or
            // its entry falls outside the visible x range.
            for (Highlight high : indices) {
                IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
                if (set != null) {
                    if (set.isHighlightEnabled()) {
                        BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
                        if (isInBoundsX(e, set)) {
                            Transformer trans = mChart.getTransformer(set.getAxisDependency());
                            mHighlightPaint.setColor(set.getHighLightColor());
                            mHighlightPaint.setAlpha(set.getHighLightAlpha());
                            float y = e.getY();
                            barWidthHalf = barData.getBarWidth() / 2.0f;
                            // Fills mBarRect from 0 up to the entry's value, half a bar width
                            // either side of x. With a bar width of 0.8, an entry at x 3 spans 2.6
                            // to 3.4 before it is converted to pixels.
                            prepareBarHighlight(e.getX(), y, 0f, barWidthHalf, trans);
                            setHighlightDrawPos(high, mBarRect);
                            float radius = (float) cornerRadius;
                            c.drawRoundRect(mBarRect, radius, radius, mHighlightPaint);
                        }
                    }
                }
            }
        }

        @Override
        public final void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mBarBorderPaint.setColor(dataSet.getBarBorderColor());
            mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(0.0F));
            // Each shadow fills the full content height behind a bar, and shadows are drawn before
            // the bars so the bars cover them.
            if (mChart.isDrawBarShadowEnabled()) {
                mShadowPaint.setColor(dataSet.getBarShadowColor());
                float barWidthHalf = mChart.getBarData().getBarWidth() / 2.0f;
                int count = Math.min((int) Math.ceil(dataSet.getEntryCount() * 1.0f), dataSet.getEntryCount());
                for (int j = 0; j < count; j++) {
                    float x = dataSet.getEntryForIndex(j).getX();
                    barRect.left = x - barWidthHalf;
                    barRect.right = x + barWidthHalf;
                    trans.rectValueToPixel(this.barRect);
                    // Shadows whose right edge lies left of the content area are skipped. The
                    // first one whose left edge lies past the right edge ends the loop, which
                    // relies on entries being ordered by x.
                    if (mViewPortHandler.isInBoundsLeft(this.barRect.right)) {
                        if (!mViewPortHandler.isInBoundsRight(this.barRect.left)) {
                            break;
                        }
                        RectF rectF = this.barRect;
                        RectF contentRect = mViewPortHandler.getContentRect();
                        rectF.top = contentRect.top;
                        rectF.bottom = contentRect.bottom;
                        float radius = (float) cornerRadius;
                        c.drawRoundRect(rectF, radius, radius, mShadowPaint);
                    }
                }
            }
            BarBuffer buffer = mBarBuffers[index];
            // With both phases at 1, every bar is drawn at full size, so chart animations do not
            // change what this renderer draws.
            buffer.setPhases(1.0f, 1.0f);
            buffer.setInverted(false);
            buffer.setBarWidth(mChart.getBarData().getBarWidth());
            // Writes four floats per entry (left, top, right, bottom) in value units, and the next
            // line converts them to pixels in place.
            buffer.feed(dataSet);
            trans.pointValuesToPixel(buffer.buffer);
            // With a single color the paint is set once, otherwise it is recolored for each bar.
            boolean singleColor = dataSet.getColors().size() == 1;
            if (singleColor) {
                mRenderPaint.setColor(dataSet.getColor());
            }
            for (int j = 0; j < buffer.buffer.length; j += 4) {
                // A bar whose right pixel edge is left of the content area is not visible and is
                // skipped.
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                    continue;
                } else if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    // All later bars lie further right, so drawing stops here instead of testing
                    // the rest.
                    return;
                } else {
                    if (!singleColor) {
                        // j / 4 is the entry index, so j = 8 picks the color of the third bar.
                        mRenderPaint.setColor(dataSet.getColor(j / 4));
                    }
                    float left = buffer.buffer[j];
                    float top = buffer.buffer[j + 1];
                    float right = buffer.buffer[j + 2];
                    float radius = (float) cornerRadius;
                    c.drawRoundRect(left, top, right, buffer.buffer[j + 3], radius, radius, mRenderPaint);
                }
            }
        }
    }

    public RoundedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius comes from the roundedBarRadius attribute in pixels and defaults to 0, which gives
        // square corners.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedBarChart, 0, 0);
        try {
            setRadius(a.getDimensionPixelSize(R.styleable.RoundedBarChart_roundedBarRadius, 0));
        } finally {
            a.recycle();
        }
    }

    public void setRadius(int radius) {
        // Builds a new renderer rather than changing the current one, so the radius can also be
        // changed at run time through this call.
        setRenderer(new RoundedBarRenderer(this, getAnimator(), getViewPortHandler(), radius));
    }
}
