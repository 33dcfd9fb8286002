/*
 * Lays children out in one row or column that never scrolls, and gives each child an equal share
 * of the space inside the padding along the orientation. Every path that creates layout params
 * runs applySpanSize, so the size is fixed when the params are generated, using the current size
 * and item count.
 */
package com.velnevio.muaythaitrainer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpanningLinearLayoutManager extends LinearLayoutManager {
    public final void applySpanSize(RecyclerView.LayoutParams lp) {
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            // Only the dimension along the orientation changes, and the other is left as given.
            // With a width of 1000, padding of 20 on each side and 4 items, each child gets 960 /
            // 4 = 240 pixels.
            lp.width = (int) Math.round((double) (getWidth() - getPaddingRight() - getPaddingLeft()) / getItemCount());
        } else if (getOrientation() == RecyclerView.VERTICAL) {
            lp.height = (int) Math.round((double) (getHeight() - getPaddingTop() - getPaddingBottom()) /  getItemCount());
        }
    }

    public SpanningLinearLayoutManager(Context context) {
        // Horizontal and not reversed.
        super(context, RecyclerView.HORIZONTAL, false);
    }

    public SpanningLinearLayoutManager(Context context, AttributeSet attrs,
                                       int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Any non-null params are accepted as they are, so RecyclerView does not regenerate them
        // and the span size is not applied again.
        return lp != null;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(c, attrs);
        applySpanSize(params);
        return params;
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams params = super.generateDefaultLayoutParams();
        applySpanSize(params);
        return params;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams params = super.generateLayoutParams(lp);
        applySpanSize(params);
        return params;
    }
}
