/*
 * Hands a stored mode to AppCompat as the process-wide default for its activities.
 */
package theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the stored theme: 1 light, 2 dark, -1 follow the system.
 */
public final class NightModeSwitcher {
    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
