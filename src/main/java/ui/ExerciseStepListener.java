/*
 * Treats each completed playback of the fragment's video as one step: it advances
 * remainingSeconds, shows n/total against exerciseAction.startY, and either reports the countdown
 * finished or updates progress and restarts the video.
 */
package ui;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import com.velnevio.muaythaitrainer.fragment.PlayFragment;

public final class ExerciseStepListener implements MediaPlayer.OnCompletionListener {
    public final PlayFragment fragment;
    public ExerciseStepListener(final PlayFragment fragment) {
      this.fragment = fragment;
    }
    @Override
    public final void onCompletion(final MediaPlayer mp) {
      fragment.remainingSeconds++;
      // The shown step is one ahead of the counter: remainingSeconds 2 after the increment with
      // startY 5 reads 3/5.
      fragment.mExerciseTime.setText(new StringBuilder("").append(fragment.remainingSeconds + 1).append("/").append(fragment.exerciseAction.startY).toString());

      if(fragment.remainingSeconds >= fragment.exerciseAction.startY) {
        fragment.listener.onCountdownFinished();
      } else {
        final ProgressBar bottomProgressBar = fragment.mBottomProgressBar;
        bottomProgressBar.setProgress(fragment.remainingSeconds + 1);
        final PlayFragment.OnFragmentInteractionListener listener = fragment.listener;
        if(listener != null) {
          listener.onTimeUpdated(fragment.remainingSeconds + 1);
          // Progress is the same step as a fraction of the total, here 3 / 5 = 0.6.
          fragment.listener.onProgressChanged((float) (fragment.remainingSeconds + 1) / fragment.exerciseAction.startY);
        }
        fragment.mVideoView.start();
      }
    }
}
