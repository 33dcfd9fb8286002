// Stand-in for MPAndroidChart's utils.ViewPortHandler (com.github.PhilJay:MPAndroidChart): the content area inside the axes.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    /** Sets the content area from the chart size less the space kept on each side for labels and legend. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom, float width, float height) {
        mContentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    // One pixel of slack on each edge keeps a bar that ends exactly on the edge.
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1;
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsLeft(x) && isInBoundsRight(x) && mContentRect.top <= y + 1 && mContentRect.bottom >= y - 1;
    }
}
