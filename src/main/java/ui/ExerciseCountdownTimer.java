/*
 * Runs a 3.8 second countdown with 10 ms ticks for a PlayFragment, storing the whole seconds left
 * in its readyTicks and calling its configurePlayback when the countdown finishes.
 */
package ui;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.velnevio.muaythaitrainer.fragment.PlayFragment;

public final class ExerciseCountdownTimer extends CountDownTimer {

    public final PlayFragment fragment;
    public ExerciseCountdownTimer(final PlayFragment fragment) {
      super(3800, 10);
      this.fragment = fragment;
    }
    @Override
    public final void onTick(final long millis) {
      // readyTicks is reassigned only when the whole-second count changes, e.g. 2990 ms gives 2
      // after 3, and the block runs only while that count is above zero.
      if(fragment.readyTicks != (int) (millis / 1000) && (fragment.readyTicks = (int) millis / 1000) > 0) {
        try {
          final Animation animationOut = new TranslateAnimation(0f, 0f, -200f, 100f);
          final Animation animationIn = new AlphaAnimation(1f, 0f);
          animationOut.setDuration(450);
          animationIn.setDuration(250);
          animationOut.setAnimationListener(new NoOpAnimationListener());
        } catch(final Exception e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void onFinish() {
      fragment.configurePlayback();
    }
}
