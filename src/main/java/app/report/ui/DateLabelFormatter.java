package app.report.ui;

import chartformat.LabelFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateLabelFormatter extends LabelFormatter {
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M", Locale.getDefault());

    public DateLabelFormatter() {
    }

    @Override
    public final String formatValue(float f) {
        // Values count whole days since the epoch. Truncation maps 3.7 to day 3, shown as
        // day/month.
        long toMillis = TimeUnit.DAYS.toMillis((long) f);
        return this.dateFormat.format(new Date(toMillis));
    }
}
