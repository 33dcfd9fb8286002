/*
 * Static window tweaks that take effect before any content is set.
 */
package ui;

import android.view.Window;

/**
 * Window set-up a screen runs before its content exists.
 */
public final class WindowSetup {

    /** Colours the status bar; a null colour keeps the theme's. */
    public static void apply(Window window, Integer statusBarColor) {
        // The Integer is unboxed to an ARGB int only after the null check.
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
    }
}
