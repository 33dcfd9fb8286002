/*
 * Holds the DoWorkoutActivity for the AudioPlayer.WorkoutResumeListener it implements; it
 * overrides no interface methods.
 */
package app.workout.listeners;

import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;

import app.data.AudioPlayer;

/**
 * Set on the voice coach before an exercise: once its queue has been spoken, the coach tells the
 * activity's "Ready" screen to start.
 */
public final class ReadyAudioListener implements AudioPlayer.WorkoutResumeListener {
    public final DoWorkoutActivity activity;

    public ReadyAudioListener(DoWorkoutActivity activity) {
        this.activity = activity;
    }
}
