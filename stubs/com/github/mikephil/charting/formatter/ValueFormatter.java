// Stand-in for MPAndroidChart's formatter.ValueFormatter (com.github.PhilJay:MPAndroidChart): turns axis and data values into text.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.#");

    /** Default text: grouped digits and at most one decimal, e.g. 1234.56 gives "1,234.6". */
    public String getFormattedValue(float value) {
        // MPAndroidChart returns String.valueOf(value) here; this stub rounds and groups digits.
        return mFormat.format(value);
    }
}
