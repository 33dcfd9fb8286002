/*
 * Switches the workout's background track whenever a track name is emitted: the current player is
 * released, the name is resolved to a raw resource, and a looping player at the saved music volume
 * replaces it.
 */
package app.workout.listeners;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;

public final class WorkoutMusicObserver implements Observer<Object> {
    public final DoWorkoutActivity activity;

    public WorkoutMusicObserver(DoWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String music = (String)obj;
        MediaPlayer player = activity.backgroundMusicPlayer;
        if (player != null) {
            player.release();
        }

        // getIdentifier returns 0 when no raw resource has that name, and the test below then
        // leaves music off after the release above.
        int songId = activity.getResources().getIdentifier(music, "raw", activity.getPackageName());
        if (songId > 0) {
            activity.backgroundMusicPlayer = MediaPlayer.create(activity, songId);
            player = activity.backgroundMusicPlayer;
            player.setLooping(true);
            player = activity.backgroundMusicPlayer;
            // Both channels get the same settings value, so left and right volume stay equal.
            player.setVolume(activity.settings.getMusicVolume(), activity.settings.getMusicVolume());
            activity.backgroundMusicPlayer.start();
        }

    }
}
