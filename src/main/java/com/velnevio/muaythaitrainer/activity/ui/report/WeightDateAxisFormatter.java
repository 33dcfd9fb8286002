package com.velnevio.muaythaitrainer.activity.ui.report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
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

    // Day numbers count UTC days, so each is shown as its UTC date.
    public WeightDateAxisFormatter() {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // Axis values are days since the epoch
    @Override
    public final String getFormattedValue(float value) {
        return dateFormat.format(
                new Date(TimeUnit.DAYS.toMillis((long) (value)))
        );
    }
}
