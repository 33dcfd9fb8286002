package ui;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import com.velnevio.muaythaitrainer.fragment.PlayFragment;

public final class ExerciseProgressListener implements MediaPlayer.OnCompletionListener {
    public final PlayFragment fragment;
    public ExerciseProgressListener(final PlayFragment fragment) {
      this.fragment = fragment;
    }
    @Override
    public final void onCompletion(final MediaPlayer mp) {
      // The counter holds completed plays; the text is one-based. For example, count 10 after the
      // third completion shows "4/10".
      fragment.remainingSeconds++;
      fragment.mExerciseTime.setText(new StringBuilder("").append(fragment.remainingSeconds + 1).append("/").append(fragment.exerciseAction.startY).toString());

      // Once completions reach count, playback stops and the video is not restarted.
      if(fragment.remainingSeconds >= fragment.exerciseAction.startY) {
        fragment.listener.onCountdownFinished();
      } else {
        final ProgressBar bottomProgressBar = fragment.mBottomProgressBar;
        bottomProgressBar.setProgress(fragment.remainingSeconds + 1);
        final PlayFragment.OnFragmentInteractionListener listener = fragment.listener;
        if(listener != null) {
          listener.onTimeUpdated(fragment.remainingSeconds + 1);
          // The float cast avoids integer division: 4/10 gives 0.4 rather than 0.
          fragment.listener.onProgressChanged((float) (fragment.remainingSeconds + 1) / fragment.exerciseAction.startY);
        }
        // Starts the next repetition.
        fragment.mVideoView.start();
      }
    }
}
