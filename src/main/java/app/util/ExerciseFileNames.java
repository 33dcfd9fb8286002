/*
 * One static helper that turns display text into asset base names.
 */
package app.util;

import java.util.Locale;

/**
 * The asset base name of an exercise (exercises/<name>.jpg) or of a voice clip (<name>.mp3):
 * lower case, every run of other characters than letters and digits turned into "_".
 */
public final class ExerciseFileNames {
    public static String toFileName(String text) {
        // Example: "Jab & Cross!" becomes "jab_cross_", since trailing punctuation still leaves an
        // underscore.
        return text.toLowerCase(Locale.ROOT).trim().replaceAll("[^a-z0-9]+", "_");
    }
}
