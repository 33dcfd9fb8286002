/*
 * Formats a day count since the epoch as a "dd/M" label in UTC. Its logic matches
 * DateAxisFormatter line for line.
 */
package app.report.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateLabelFormatter extends ValueFormatter {
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M", Locale.getDefault());

    // Day numbers count UTC days, so each is shown as its UTC date.
    public DateLabelFormatter() {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final String getFormattedValue(float value) {
        // The fraction is dropped, so 2.5 maps to day 2, which is 172,800,000 ms after the epoch.
        long toMillis = TimeUnit.DAYS.toMillis((long) value);
        return this.dateFormat.format(new Date(toMillis));
    }
}
