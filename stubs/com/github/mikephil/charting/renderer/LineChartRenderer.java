// Stand-in for MPAndroidChart's renderer.LineChartRenderer (com.github.PhilJay:MPAndroidChart): draws lines, fills, circles, values and highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
    }

    @Override
    public void initBuffers() {
    }

    private float[] pixels(ILineDataSet set) {
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /** Joins the entries in list order, fills below the line if asked, then marks each entry with a circle. */
    protected void drawDataSet(Canvas c, ILineDataSet set) {
        // The line is always straight segments at full animation phase; MPAndroidChart also has
        // stepped and cubic modes.
        float[] pts = pixels(set);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            line.lineTo(pts[i], pts[i + 1]);
        }
        if (set.isDrawFilledEnabled()) {
            RectF content = mViewPortHandler.getContentRect();
            Path fill = new Path(line);
            // The fill always closes at the content bottom, while MPAndroidChart closes it at the
            // line given by the set's fill formatter.
            fill.lineTo(pts[pts.length - 2], content.bottom);
            fill.lineTo(pts[0], content.bottom);
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        c.drawPath(line, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Every entry always gets a solid circle; MPAndroidChart can turn circles off and draws a
        // hole in them by default.
        for (int i = 0; i < pts.length; i += 2) {
            mRenderPaint.setColor(set.getCircleColor(i / 2));
            c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mRenderPaint);
        }
    }

    /** Writes each value above its circle. */
    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        // Zoom is ignored in this check; MPAndroidChart scales the max visible count by the
        // viewport's x scale.
        if (data.getEntryCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            float[] pts = pixels(set);
            for (int i = 0; i < pts.length; i += 2) {
                if (mViewPortHandler.isInBoundsLeft(pts[i]) && mViewPortHandler.isInBoundsRight(pts[i])) {
                    String text = mValueFormatter.getFormattedValue(set.getEntryForIndex(i / 2).getY());
                    c.drawText(text, pts[i], pts[i + 1] - set.getCircleRadius() * 1.75f, mValuePaint);
                }
            }
        }
    }

    /** Crosses the content area with a vertical and a horizontal line through each highlighted entry. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        RectF content = mViewPortHandler.getContentRect();
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float[] pt = {e.getX(), e.getY()};
            trans.pointValuesToPixel(pt);
            high.setDraw(pt[0], pt[1]);
            mHighlightPaint.setColor(set.getHighLightColor());
            // Both lines are always drawn, while MPAndroidChart lets a data set turn off either
            // one.
            c.drawLine(pt[0], content.top, pt[0], content.bottom, mHighlightPaint);
            c.drawLine(content.left, pt[1], content.right, pt[1], mHighlightPaint);
        }
    }
}
