// Stand-in for MPAndroidChart's utils.Transformer (com.github.PhilJay:MPAndroidChart): maps values to pixels and back.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mMinX;
    private float mMinY;
    private float mScaleX = 1f;
    private float mScaleY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Maps the value window from xChartMin to xChartMin + deltaX and from yChartMin to
     * yChartMin + deltaY onto the content area, with y growing upwards.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        RectF content = mViewPortHandler.getContentRect();
        mMinX = xChartMin;
        mMinY = yChartMin;
        mScaleX = deltaX > 0 ? content.width() / deltaX : 1f;
        mScaleY = deltaY > 0 ? content.height() / deltaY : 1f;
    }

    /** Turns x, y value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // No zoom or pan enters this mapping, unlike MPAndroidChart, whose transform also
            // applies the viewport's touch matrix.
            pts[i] = content.left + (pts[i] - mMinX) * mScaleX;
            pts[i + 1] = content.bottom - (pts[i + 1] - mMinY) * mScaleY;
        }
    }

    /** Turns a rectangle in values (top is the larger y) into pixels in place. */
    public void rectValueToPixel(RectF r) {
        float[] pts = {r.left, r.top, r.right, r.bottom};
        pointValuesToPixel(pts);
        r.set(pts[0], pts[1], pts[2], pts[3]);
    }

    /** Turns pixel pairs back into x, y values in place. */
    public void pixelsToValue(float[] pixels) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = mMinX + (pixels[i] - content.left) / mScaleX;
            pixels[i + 1] = mMinY + (content.bottom - pixels[i + 1]) / mScaleY;
        }
    }

    /** Pixels per x value unit, as last prepared. */
    public float getScaleX() {
        return mScaleX;
    }
}
