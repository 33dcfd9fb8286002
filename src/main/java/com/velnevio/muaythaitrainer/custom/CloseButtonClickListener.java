/*
 * Passes each onClicked() callback from its DebouncedClickListener base to the given dialog's
 * onClick(), which dismisses the dialog only when the view has the close button's id.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import app.click.DebouncedClickListener;

public final class CloseButtonClickListener extends DebouncedClickListener {
  public final DialogDemoWorkout dialog;

  public CloseButtonClickListener(DialogDemoWorkout dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClicked(View view) {
    dialog.onClick(view);
  }
}
