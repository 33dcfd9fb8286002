/*
 * Slides a BottomNavigationView out of view as content scrolls and brings it back when the scroll
 * reverses. It reacts to each vertical nested pre-scroll in a CoordinatorLayout, using the bar
 * height recorded at layout.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior<View> {
    public int bottomNavHeight;

    public BottomNavigationViewBehavior() {
    }

    public BottomNavigationViewBehavior(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The height is refreshed on every layout pass; returning false lets the parent lay the
        // child out as usual.
        this.bottomNavHeight = ((BottomNavigationView)child).getHeight();

        return false;
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Because only vertical scrolls are accepted, horizontal ones never reach slideBar.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
        slideBar(child, dy);
    }

    // Hides the bar when scrolling down and shows it again when scrolling up
    public final void slideBar(View child, int dy) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView)child;
        // A dy of zero starts no animation.
        if (dy > 0) {
            bottomNavigationView.clearAnimation();
            // Translating by the full height, for example 56 pixels for a 56-pixel bar, moves the
            // bar just below its resting place over 200 ms.
            bottomNavigationView.animate().translationY((float)this.bottomNavHeight).setDuration(200L);
        } else if (dy < 0) {
            bottomNavigationView.clearAnimation();
            bottomNavigationView.animate().translationY(0.0F).setDuration(200L);
        }

    }
}
