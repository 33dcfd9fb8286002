/*
 * Labels chart x values, read as days since the epoch, as day/month text in the default locale. It
 * uses UTC so the label names the same day the number counts.
 */
package app.report.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateAxisFormatter extends ValueFormatter {
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M", Locale.getDefault());

    // Day numbers count UTC days, so each is shown as its UTC date.
    public DateAxisFormatter() {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final String getFormattedValue(float value) {
        // The cast truncates toward zero, so 3.9 becomes day 3, which is 259,200,000 ms.
        long toMillis = TimeUnit.DAYS.toMillis((long) value);
        return this.dateFormat.format(new Date(toMillis));
    }
}
