// Stand-in for MPAndroidChart's data.BarDataSet (com.github.PhilJay:MPAndroidChart): bars with shadow, border and highlight colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
        mHighLightColor = Color.BLACK;
    }

    @Override
    public int getHighLightAlpha() {
        // Fixed at 120 here, while MPAndroidChart starts at 120 and lets setHighLightAlpha change
        // it.
        return 120;
    }

    @Override
    public int getBarBorderColor() {
        return Color.BLACK;
    }

    /** Bars are drawn without a border. */
    @Override
    public float getBarBorderWidth() {
        return 0f;
    }

    @Override
    public int getBarShadowColor() {
        return Color.rgb(215, 215, 215);
    }
}
