/*
 * A ViewPager whose touch handling is off until paging is enabled: while the flag is false, both
 * touch hooks return false without calling the base class, so swipes never change the page.
 */
package com.velnevio.muaythaitrainer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Starts false, so a newly inflated pager ignores swipes until setPagingEnabled(true) is
     * called.
     */
    public boolean pagingEnabled = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.pagingEnabled)
            return super.onInterceptTouchEvent(event);

        // Returning false leaves the touch to the pages' own views and doesn't consume it here.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled)
            return super.onTouchEvent(event);

        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
