/*
 * Formats picker values with Locale.US so digits stay ASCII under any device locale; values above
 * 99 print in full.
 */
package app.picker;

import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Shows the reminder hour with two digits, so 8 reads "08".
 */
public final class HourFormatter implements NumberPicker.Formatter {
    @Override
    public String format(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
