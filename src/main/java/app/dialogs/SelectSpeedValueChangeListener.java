/*
 * Reacts to a new speed picker index by storing the matching speed and replacing the dialog's
 * MediaPlayer. It then restarts the VideoView on the same video, with applyPlaybackSpeed run once
 * that player is prepared.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.NumberPicker;

import com.velnevio.muaythaitrainer.custom.DialogSelectSpeed;

import java.io.IOException;

public final class SelectSpeedValueChangeListener implements NumberPicker.OnValueChangeListener {

    public final DialogSelectSpeed dialog;

    public SelectSpeedValueChangeListener(final DialogSelectSpeed dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal is used as an index, so the picker's range must stay within the bounds of
        // speedValues.
        dialog.currentSpeed = dialog.speedValues[newVal];

        if (dialog.mediaPlayer != null) {
            dialog.mediaPlayer.release();
        }

        try {
            dialog.mediaPlayer = new MediaPlayer();
            dialog.mediaPlayer.setDataSource(dialog.requireContext(), Uri.parse(dialog.videoPath));
        } catch (IOException e) {
            // If setDataSource throws, only the stack trace is printed and the video view is still
            // restarted below.
            e.printStackTrace();
        }

        dialog.mVideoView.setVideoURI(Uri.parse(dialog.videoPath));
        dialog.mVideoView.setOnPreparedListener(mediaPlayer ->
                DialogSelectSpeed.applyPlaybackSpeed(dialog, mediaPlayer));

        dialog.mVideoView.start();
    }
}
