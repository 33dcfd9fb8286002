package ui;

import android.media.MediaPlayer;

/**
 * Makes the prepared video repeat until stopped.
 */
public final class VideoLoopPreparedListenerB implements MediaPlayer.OnPreparedListener {
    /* Listen when the video has prepared */
    @Override
    public final void onPrepared(final MediaPlayer mp) {

      mp.setLooping(true);
    }
}
