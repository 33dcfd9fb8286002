/*
 * Forwards a debounced click on the add button to MyWorkoutActivity.showAlertAdd, which builds and
 * shows the create-workout dialog.
 */
package com.velnevio.muaythaitrainer.activity.ui.custom;

import android.view.View;

import app.click.DebouncedClickListener;

public final class ShowAlertAddClickListener extends DebouncedClickListener {
  public final MyWorkoutActivity activity;

  public ShowAlertAddClickListener(MyWorkoutActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClicked(View view) {
    activity.showAlertAdd();
  }
}
