package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a rapid second tap is dropped until the first is handled.
 */
public final class CloseClickListener extends DebouncingOnClickListener {
  public CloseClickListener(DialogRating target) {
    super();
  this.target = target;
  }

  // The DialogSound form, from CloseClickListener.2.java.
  public CloseClickListener(DialogSound target) {
    super();
    this.target = null;
    this.dialogSoundTarget = target;
  }

  @Override 
  public void doClick(View p0) {
    if (target == null) {
      dialogSoundTarget.onClick(p0);
      return;
    }
    target.onClick(p0);
  }

  public final DialogRating target;

  public DialogSound dialogSoundTarget;
}
