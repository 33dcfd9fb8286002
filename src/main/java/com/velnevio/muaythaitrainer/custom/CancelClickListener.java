/*
 * Forwards a debounced click to one of two dialogs. Built for the edit-workout dialog, it calls
 * that dialog's onClick; built for the speed dialog, it leaves target null and calls the speed
 * dialog instead.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
  public CancelClickListener(DialogEditWorkout target) {
    super();
    this.target = target;
  }

  public CancelClickListener(DialogSelectSpeed target) {
    super();
    this.target = null;
    this.dialogSelectSpeedTarget = target;
  }

  @Override
  public void doClick(View view) {
    if (target == null) {
      dialogSelectSpeedTarget.onClick(view);
      return;
    }
    target.onClick(view);
  }

  public final DialogEditWorkout target;

  public DialogSelectSpeed dialogSelectSpeedTarget;
}
