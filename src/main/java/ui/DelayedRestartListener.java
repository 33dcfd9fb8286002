package ui;

import android.media.MediaPlayer;
import android.os.Handler;

import com.velnevio.muaythaitrainer.fragment.PlayFragment;

import tasks.VideoReplayRunnable;

public final class DelayedRestartListener implements MediaPlayer.OnCompletionListener {
    public final PlayFragment fragment;
    public DelayedRestartListener(final PlayFragment fragment) {
      this.fragment = fragment;
    }
    @Override
    public final void onCompletion(final MediaPlayer mp) {

      // Runs VideoReplayRunnable(1, fragment) one second later on the looper of the thread delivering
      // onCompletion.
      new Handler().postDelayed(new VideoReplayRunnable(1, fragment), 1000);
    }
}
