// Stand-in for MPAndroidChart's listener.OnChartValueSelectedListener (com.github.PhilJay:MPAndroidChart).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    /** Called when a tap highlights the entry e. */
    void onValueSelected(Entry e, Highlight h);

    /** Called when a tap clears the highlight. */
    void onNothingSelected();
}
