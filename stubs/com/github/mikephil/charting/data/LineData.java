// Stand-in for MPAndroidChart's data.LineData (com.github.PhilJay:MPAndroidChart).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Only the varargs constructor exists here, while MPAndroidChart also has list and empty ones.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }
}
