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

  // The DialogSelectSpeed form, from OkClickListener.2.java.
  public OkClickListener(DialogSelectSpeed target) {
    super();
    this.target = null;
    this.dialogSelectSpeedTarget = target;
  }

  @Override 
  public void doClick(View p0) {
    if (target == null) {
      dialogSelectSpeedTarget.onClick(p0);
      return;
    }
    target.onClick(p0);
  }

  public final DialogEditWorkout target;

  public DialogSelectSpeed dialogSelectSpeedTarget;
}
