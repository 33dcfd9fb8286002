// Stand-in for DotsIndicator (com.make.dots.dotsindicator): a row of dots, one per ViewPager page, the current one wider and coloured.
package com.make.dots.dotsindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class DotsIndicator extends LinearLayout {
    private final int dotSize;
    private ViewPager viewPager;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Dot size and colours are fixed here and attrs is not read, unlike the library, which
        // takes dot colour, size and spacing from the XML attributes.
        dotSize = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /** Shows one dot per page, follows page changes and turns the pager when a dot is tapped. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    refreshDots();
                }
            });
        }
        refreshDots();
    }

    private void refreshDots() {
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            View dot = new View(getContext());
            int page = getChildCount();
            dot.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(dot);
        }
        for (int i = 0; i < count; i++) {
            boolean current = i == viewPager.getCurrentItem();
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dotSize / 2f);
            shape.setColor(current ? Color.rgb(0, 150, 136) : Color.LTGRAY);
            View dot = getChildAt(i);
            dot.setBackground(shape);
            dot.setSelected(current);
            LayoutParams params = new LayoutParams(current ? dotSize * 3 : dotSize, dotSize);
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            dot.setLayoutParams(params);
        }
    }
}
