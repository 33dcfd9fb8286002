/*
 * Builds a context whose configuration carries the given language, copying the base configuration
 * so its other settings are kept.
 */
package app.data;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources use the given language, for attachBaseContext.
 */
public final class LanguageHelper {
    public static Context applyLanguage(Context base, String language) {
        Locale locale = new Locale(language);
        // Also changes the process-wide default locale, which AppPreferences.getLanguage falls
        // back to when no language is stored.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
