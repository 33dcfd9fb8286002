/*
 * Seeds the default shared preferences from the settings screen's XML.
 */
package support;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.velnevio.muaythaitrainer.R;

/**
 * Stores the defaults of the settings screen, so a value never chosen still reads as shown.
 */
public final class SettingsHelper {
    public static void init(Context context) {
        // With readAgain false the XML is applied only once, and values already stored are kept.
        PreferenceManager.setDefaultValues(context, R.xml.settings_preference, false);
    }
}
