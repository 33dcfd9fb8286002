/*
 * AppBarLayout behavior whose scrolling and dragging can be switched off at runtime through
 * setScrollEnabled; while enabled, it acts like the stock AppBarLayout.Behavior.
 */
package com.velnevio.muaythaitrainer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Starts true, so the bar scrolls normally until setScrollEnabled(false) is called.
     */
    public boolean scrollEnabled = true;

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * The context-and-attributes constructor lets CoordinatorLayout create this behavior from a
     * layout attribute.
     */
    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * While scrollEnabled is false, nested scrolls, in both forms, are refused, and touch
     * events are not intercepted, so the bar cannot move.
     */
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return scrollEnabled;
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        return scrollEnabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // When enabled, interception is left to AppBarLayout.Behavior, which handles dragging the
        // bar.
        return scrollEnabled ? super.onInterceptTouchEvent(parent, child, ev) : false;
    }
}
