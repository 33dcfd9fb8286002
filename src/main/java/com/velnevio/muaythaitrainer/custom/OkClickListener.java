package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a rapid second tap is dropped until the first is handled.
 */
public final class OkClickListener extends DebouncingOnClickListener {
  public OkClickListener(DialogEditWorkout target) {
    super();
  this.target = target;
  }

  @Override 
  public void doClick(View p0) {
    target.onClick(p0);
  }

  public final DialogEditWorkout target;
}
