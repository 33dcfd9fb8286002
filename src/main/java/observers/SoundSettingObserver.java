/*
 * The kind fixed at construction decides how every later value is read: kind 1 expects a non-null
 * Float, and any other kind expects a language string.
 */
package observers;

import androidx.lifecycle.Observer;

import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;

import java.util.Locale;

/**
 * Sound settings changed during a workout: kind 1 sets the music volume (0 to 1), kind 2 the
 * language of the voice coach.
 */
public final class SoundSettingObserver implements Observer<Object> {
    public final int kind;
    public final DoWorkoutActivity activity;

    public SoundSettingObserver(int kind, DoWorkoutActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            float volume = (Float) value;
            if (activity.backgroundMusicPlayer != null) {
                // The same volume goes to both channels; when no music player exists the change is
                // dropped.
                activity.backgroundMusicPlayer.setVolume(volume, volume);
            }
        } else {
            // new Locale takes the whole string as the language part, so "en" gives English.
            Locale locale = new Locale((String) value);
            activity.ttsHelper.locale = locale;
            activity.ttsHelper.tts.setLanguage(locale);
        }
    }
}
