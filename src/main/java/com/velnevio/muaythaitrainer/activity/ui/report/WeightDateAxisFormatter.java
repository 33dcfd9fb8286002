package com.velnevio.muaythaitrainer.activity.ui.report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class WeightDateAxisFormatter extends ValueFormatter {
    /**
     * The day is zero-padded and the month is not. The formatter uses the default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "dd/M",
            Locale.getDefault()
    );

    // Axis values are days since the epoch
    @Override
    public final String getFormattedValue(float value) {
        // The date prints in the device time zone, so a day that starts at midnight UTC shows as
        // the previous day west of UTC.
        return dateFormat.format(
                new Date(TimeUnit.DAYS.toMillis((long) (value)))
        );
    }
}
