package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import app.click.DebouncedClickListener;

/**
 * Forwards debounced clicks to the dialog, which closes only for btn_close.
 */
public final class CloseButtonClickListener extends DebouncedClickListener {
  public final DialogDemoWorkout workout;

  public CloseButtonClickListener(DialogDemoWorkout workout) {
    this.workout = workout;
  }

  @Override
  public void onClicked(View view) {
    workout.onClick(view);
  }
}
