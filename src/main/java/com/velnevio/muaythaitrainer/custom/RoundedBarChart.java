package com.velnevio.muaythaitrainer.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import animation.PhaseAnimator;

import buffer.BarPointBuffer;

import chart.BarChartBase;

import chartdata.BarChartData;
import chartdata.BarPoint;

import chartutils.ChartUtils;
import chartutils.ValueTransformer;
import chartutils.ViewPortBounds;

import dataset.BarSeries;

import highlight.BarHighlight;

import provider.BarDataSource;

import renderer.BarRenderer;

import styles.Styleable;

/**
 * Bar chart whose bars, shadows and highlights are drawn as rounded rectangles using one corner
 * radius in pixels.
 */
public class RoundedBarChart extends BarChartBase {
    /**
     * Uses the same corner radius for the x and y radii everywhere, so corners are circular arcs.
     */
    public final class RoundedBarRenderer extends BarRenderer {
        public RectF barRect;
        public int cornerRadius;

        public RoundedBarRenderer(BarDataSource chart, PhaseAnimator animator, ViewPortBounds handler, int cornerRadius) {
            super(chart, animator, handler);
            barRect = new RectF();
            this.cornerRadius = cornerRadius;
        }

        /**
         * Skips a highlight when its data set is missing or has highlighting turned off, or when
         * its entry lies outside the visible x range.
         */
        @Override
        public final void drawHighlighted(Canvas c, BarHighlight[] indices) {
            float barWidthHalf;
            BarChartData barData = chart.getBarData();
            for (BarHighlight high : indices) {
                BarSeries set = barData.getDataSetByIndex(high.dataSetIndex);
                if (set != null) {
                    if (set.isHighlightEnabled()) {
                        BarPoint e = set.getEntryForXValue(high.x, high.y);
                        if (isInXBounds(e, set)) {
                            ValueTransformer trans = chart.getTransformer(set.getAxisDependency());
                            highlightPaint.setColor(set.getHighlightColor());
                            highlightPaint.setAlpha(set.getHighlightAlpha());
                            // stacked and plain entries are highlighted the same way
                            if (high.stackIndex >= 0) {
                                e.getClass();
                            }
                            float y = e.y;
                            // The highlight is centred on the entry's x. For example, a bar width
                            // of 0.8 gives 0.4 on each side, so x = 3 spans 2.6 to 3.4 in value
                            // units.
                            barWidthHalf = barData.barWidth / 2.0f;
                            prepareBarHighlight(e.x, y, barWidthHalf, trans);
                            setHighlightDrawPos(high, highlightRect);
                            float f = (float) cornerRadius;
                            c.drawRoundRect(highlightRect, f, f, highlightPaint);
                        }
                    }
                }
            }
        }

        /**
         * Draws the optional full-height shadows first, then the bars, so the bars sit on top of
         * the shadows.
         */
        @Override
        public final void drawDataSet(Canvas c, BarSeries dataSet, int index) {
            ValueTransformer trans = chart.getTransformer(dataSet.getAxisDependency());
            borderPaint.setColor(dataSet.getBorderColor());
            dataSet.getBorderWidth();
            borderPaint.setStrokeWidth(ChartUtils.convertDpToPixel(0.0F));
            dataSet.getBorderWidth();
            this.animator.getClass();
            this.animator.getClass();
            if (chart.isDrawBarShadowEnabled()) {
                shadowPaint.setColor(dataSet.getShadowColor());
                float barWidthHalf = chart.getBarData().barWidth / 2.0f;
                int count = Math.min((int) Math.ceil(dataSet.getEntryCount() * 1.0f), dataSet.getEntryCount());
                // Stops at the first bar past the right edge, which assumes the entries are in
                // ascending x order.
                for (int j = 0; j < count; j++) {
                    float x = ((BarPoint) dataSet.getEntryForIndex(j)).x;
                    barRect.left = x - barWidthHalf;
                    barRect.right = x + barWidthHalf;
                    trans.rectValueToPixel(this.barRect);
                    if (((ViewPortBounds) viewPort).isInBoundsLeft(this.barRect.right)) {
                        if (!((ViewPortBounds) viewPort).isInBoundsRight(this.barRect.left)) {
                            break;
                        }
                        RectF rectF = this.barRect;
                        RectF contentRect = ((ViewPortBounds) viewPort).contentRect;
                        // Shadows fill the whole content height whatever the bar's value.
                        rectF.top = contentRect.top;
                        rectF.bottom = contentRect.bottom;
                        float f = (float) cornerRadius;
                        c.drawRoundRect(rectF, f, f, shadowPaint);
                    }
                }
            }
            BarPointBuffer buffer = barBuffers[index];
            // Phases are fixed at 1, so bars are always built at full size and inversion is always
            // off.
            buffer.phaseX = 1.0f;
            buffer.phaseY = 1.0f;
            chart.isInverted(dataSet.getAxisDependency());
            buffer.inverted = false;
            buffer.barWidth = chart.getBarData().barWidth;
            buffer.feed(dataSet);
            trans.pointValuesToPixel(buffer.buffer);
            boolean singleColor = dataSet.getColors().size() == 1;
            if (singleColor) {
                renderPaint.setColor(dataSet.getColor());
            }
            // The buffer holds four floats per bar: left, top, right and bottom. For example, j =
            // 8 is bar 2.
            for (int j = 0; j < buffer.buffer.length; j += 4) {
                // Bars entirely left of the viewport are skipped. The first bar starting past the
                // right edge ends drawing, which again relies on ascending x.
                if (!((ViewPortBounds) viewPort).isInBoundsLeft(buffer.buffer[j + 2])) {
                    continue;
                } else if (!((ViewPortBounds) viewPort).isInBoundsRight(buffer.buffer[j])) {
                    return;
                } else {
                    // A single-colour set gets its paint colour once before the loop; otherwise
                    // the colour is picked per bar index.
                    if (!singleColor) {
                        renderPaint.setColor(dataSet.getColor(j / 4));
                    }
                    dataSet.getGradientColor();
                    dataSet.getGradientColors();
                    float f2 = buffer.buffer[j];
                    float f3 = buffer.buffer[j + 1];
                    float f4 = buffer.buffer[j + 2];
                    float radius = (float) cornerRadius;
                    c.drawRoundRect(f2, f3, f4, buffer.buffer[j + 3], radius, radius, renderPaint);
                }
            }
        }
    }

    public RoundedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius comes from styled attribute index 0 in pixels and defaults to 0, which gives
        // square corners.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleable.ROUNDED_BAR_CHART, 0, 0);
        try {
            setRadius(a.getDimensionPixelSize(0, 0));
        } finally {
            a.recycle();
        }
    }

    /**
     * Each call installs a new renderer; the radius is held only by that renderer.
     */
    public void setRadius(int radius) {
        setRenderer(new RoundedBarRenderer(this, getAnimator(), getViewPortHandler(), radius));
    }
}
