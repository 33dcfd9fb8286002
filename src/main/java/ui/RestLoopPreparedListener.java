/*
 * Turns on looping for each prepared MediaPlayer, so playback restarts at its end.
 */
package ui;

import android.media.MediaPlayer;

public final class RestLoopPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(final MediaPlayer mp) {
      mp.setLooping(true);
    }
  }
