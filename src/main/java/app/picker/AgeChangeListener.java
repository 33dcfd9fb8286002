/*
 * Writes each NumberPicker value change straight into shared preferences under the USER_AGE key.
 */
package app.picker;

import android.widget.NumberPicker;

import app.data.AppPreferences;

/**
 * Stores the age the user picks on the first-setup age page.
 */
public final class AgeChangeListener implements NumberPicker.OnValueChangeListener {
    public final AppPreferences preferences;

    public AgeChangeListener(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        preferences.editor.putInt("USER_AGE", newVal);
        // commit writes synchronously on every change, so the stored age follows the last value
        // picked.
        preferences.editor.commit();
    }
}
