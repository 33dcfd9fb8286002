// Stand-in for MPAndroidChart's interfaces.datasets.IDataSet (com.github.PhilJay:MPAndroidChart): what charts read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry whose x is nearest xValue; among equal x, the one whose y is nearest closestToY. */
    T getEntryForXValue(float xValue, float closestToY);

    String getLabel();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    boolean isHighlightEnabled();

    int getHighLightColor();

    YAxis.AxisDependency getAxisDependency();

    boolean isDrawValuesEnabled();

    void setValueTextSize(float size);

    float getValueTextSize();

    int getValueTextColor();
}
