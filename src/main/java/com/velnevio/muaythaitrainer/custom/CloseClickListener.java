/*
 * Forwards a debounced click to the rating dialog or, when built from the sound dialog, to that
 * dialog. A null target is what routes the call to the sound dialog.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public CloseClickListener(DialogRating target) {
    super();
    this.target = target;
  }

  public CloseClickListener(DialogSound target) {
    super();
    this.target = null;
    this.dialogSoundTarget = target;
  }

  @Override
  public void doClick(View view) {
    if (target == null) {
      dialogSoundTarget.onClick(view);
      return;
    }
    target.onClick(view);
  }

  public final DialogRating target;

  public DialogSound dialogSoundTarget;
}
