/*
 * Wraps one SharedPreferences file behind typed getters and setters, each reading a fixed key with
 * its own default, so an unset key always gives a fixed answer. Setters commit through a single
 * shared editor, so each write is in place when the call returns. Unit getters convert the stored
 * metric values on every read; the stored values themselves are never converted.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings over the default SharedPreferences file, so every screen, the settings
 * fragment and attachBaseContext read the same values. Weight is stored in kg, height and waist in
 * cm; getters with a unit convert to the user's choice (IS_KG, HEIGHT_UNIT 0 cm, 1 ft, 2 in).
 */
public final class AppPreferences {
    /**
     * Set by the first getInstance call and kept for the life of the process.
     */
    public static AppPreferences instance;

    public SharedPreferences preferences;
    /**
     * preferences, sharedPreferences and prefs all point to the same object, so any of them reads
     * the same keys.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences prefs;
    /**
     * One editor serves every setter. commit applies the change synchronously, so a getter called
     * right after sees the new value.
     */
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        // Uses the application context when there is one, so the instance does not keep an
        // Activity alive.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        sharedPreferences = preferences;
        prefs = preferences;
        editor = preferences.edit();
    }

    /**
     * The context of the first call wins; contexts passed in later calls are ignored.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Defaults to true, so ads show until IS_SHOW_ADS is stored as false.
     */
    public boolean shouldShowAds() {
        return preferences.getBoolean("IS_SHOW_ADS", true);
    }

    public boolean adsEnabled() {
        return shouldShowAds();
    }

    public boolean isSplashOk() {
        return preferences.getBoolean("OK_SPLASH", false);
    }

    /**
     * Returns the same value as isSplashOk, which is false until OK_SPLASH is set.
     */
    public boolean adsAllowed() {
        return isSplashOk();
    }

    public boolean isPremiumMember() {
        return preferences.getBoolean("PREMIUM_MEMBER", false);
    }

    public boolean isTranslateName() {
        return preferences.getBoolean("TRANSLATE_NAME", false);
    }

    public void setTranslateName(boolean translate) {
        editor.putBoolean("TRANSLATE_NAME", translate).commit();
    }

    /** 0 male, 1 female; the setup stores the choice as the string "0" or "1". */
    public int getGender() {
        // Integer.parseInt throws NumberFormatException if anything but a number is stored.
        return Integer.parseInt(preferences.getString("USER_GENDER", "0"));
    }

    /** The two-letter language of ST_LANGUAGE, or the device language when none is stored. */
    public String getLanguage() {
        String language = preferences.getString("ST_LANGUAGE", "");
        // For example, "en_US" gives "en" and a stored "de" is returned as is. An empty value
        // falls back to Locale.getDefault(), which LanguageHelper.applyLanguage changes.
        return language.length() > 2 ? language.substring(0, 2) : language.isEmpty() ? java.util.Locale.getDefault().getLanguage() : language;
    }

    /** Seconds of rest between exercises. */
    public int getRestTime() {
        return preferences.getInt("REST_TIME", 30);
    }

    public boolean isVoiceOn() {
        return preferences.getBoolean("VOICE_ON", true);
    }

    public float getExerciseSpeed() {
        return preferences.getFloat("EXERCISE_SPEED", 1f);
    }

    public float getPlaybackSpeed() {
        return getExerciseSpeed();
    }

    /** Background music volume, 0 to 1, from the MUSIC_VOLUME seek bar on the sound sheet's scale. */
    public float getMusicVolume() {
        // Maps the 0 to 100 slider onto a log curve. A slider value of 0 gives 1 - log 100 / log
        // 100 = 0. The default 50 gives about 1 - 0.85 = 0.15, and 99 gives 1 - 0 = 1.
        return (float) (1 - Math.log(100 - preferences.getInt("MUSIC_VOLUME", 50)) / Math.log(100));
    }

    public float getMusicVolumeLevel() {
        return getMusicVolume();
    }

    /** Counts the workouts started; the finished screen asks for a rating on every third. */
    public void init() {
        // Reads and then writes the count, so two calls after a fresh install leave 2.
        editor.putInt("OPEN_COUNT", getOpenCount() + 1).commit();
    }

    public int getOpenCount() {
        return preferences.getInt("OPEN_COUNT", 0);
    }

    public void setSyncGoogleFit(boolean sync) {
        editor.putBoolean("SYNC_GOOGLE_FIT", sync).commit();
    }

    public void setStandardDiet(boolean standard) {
        editor.putBoolean("STANDARD_DIET", standard).commit();
    }

    public boolean isShoppingOk(int key) {
        // The key ends with the given number, so 3 reads SHOPPING_OK_3. A key that was never set
        // reads false.
        return preferences.getBoolean("SHOPPING_OK_" + key, false);
    }

    /** The next day to do in a program: days before it are done. */
    public int getPlanProgress(int courseId) {
        // Uses one key per course, e.g. CURRENT_PROGRESS_2. Returns 0 for a course that was never
        // started.
        return preferences.getInt("CURRENT_PROGRESS_" + courseId, 0);
    }

    public void savePlanProgress(int courseId, int progress) {
        editor.putInt("CURRENT_PROGRESS_" + courseId, progress).commit();
    }

    public void setProgress(int courseId, int progress) {
        savePlanProgress(courseId, progress);
    }

    public void saveProgressPercent(float percent, int courseId, int day) {
        // Uses one key per course and day, so course 2, day 5 writes SAVE_PROGRESS_PERCENT_2_5.
        editor.putFloat("SAVE_PROGRESS_PERCENT_" + courseId + "_" + day, percent).commit();
    }

    public boolean isWeightInKg() {
        return preferences.getBoolean("IS_KG", true);
    }

    public boolean isMetric() {
        return isWeightInKg();
    }

    /** The weight in kg, as stored. */
    public float getStoredWeight() {
        return preferences.getFloat("CURRENT_WEIGHT", 60f);
    }

    /** The weight in the user's unit. */
    public float getWeight() {
        // When IS_KG is false, the default 60 kg reads as 60 * 2.20462, about 132.3 lb.
        return isWeightInKg() ? getStoredWeight() : getStoredWeight() * 2.20462f;
    }

    public float getRecentWeight() {
        return getWeight();
    }

    public String getWeightUnit() {
        return isWeightInKg() ? "kg" : "lb";
    }

    public String getUnitLabel() {
        return getWeightUnit();
    }

    /** 0 cm, 1 ft, 2 in. */
    public int getHeightUnit() {
        return preferences.getInt("HEIGHT_UNIT", 0);
    }

    public int getLengthUnit() {
        return getHeightUnit();
    }

    public int getUnitSystem() {
        return getHeightUnit();
    }

    public String getHeightUnitLabel() {
        // Any value other than 1 or 2 reads as cm, just as in toLengthUnit.
        switch (getHeightUnit()) {
            case 1:
                return "ft";
            case 2:
                return "in";
            default:
                return "cm";
        }
    }

    public String getLengthUnitLabel() {
        return getHeightUnitLabel();
    }

    /** The height in the user's unit. */
    public float getHeight() {
        return toLengthUnit(preferences.getFloat("CURRENT_HEIGHT", 175f));
    }

    /** The waist in the user's unit. */
    public float getWaist() {
        return toLengthUnit(preferences.getFloat("CURRENT_WAIST", 75f));
    }

    public String getWaistUnit() {
        return getHeightUnitLabel();
    }

    /**
     * With the default 175 cm this gives 5.74 ft or 68.9 in. It returns 175 unchanged for cm and
     * for any unknown unit value.
     */
    private float toLengthUnit(float cm) {
        switch (getHeightUnit()) {
            case 1:
                return cm / 30.48f;
            case 2:
                return cm / 2.54f;
            default:
                return cm;
        }
    }

    /** Body mass index from the stored kg and cm. */
    public float calculateBMI() {
        // Uses the stored metric values whatever the display unit. For example, 60 kg and 1.75 m
        // give 60 / 3.0625, about 19.6. A stored height of 0 gives Infinity, not an exception.
        float heightM = preferences.getFloat("CURRENT_HEIGHT", 175f) / 100f;
        return getStoredWeight() / (heightM * heightM);
    }

    /** Where voice packs (audio/<lang>/<gender>.zip) and exercise videos (videos/video_<id>) are fetched. */
    public String getDownloadHost() {
        // Read on every call, so a newly stored DOWNLOAD_HOST takes effect on the next download.
        return preferences.getString("DOWNLOAD_HOST", "https://cdn.example/app");
    }
}
