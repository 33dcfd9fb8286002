/*
 * Implements Animation.AnimationListener with empty callbacks, for animations that need a listener
 * attached but no reaction.
 */
package ui;

import android.view.animation.Animation;

public final class NoOpAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(final Animation anim) { }
    @Override
    public final void onAnimationEnd(final Animation anim) { }
    @Override
    public final void onAnimationRepeat(final Animation anim) { }
  }
