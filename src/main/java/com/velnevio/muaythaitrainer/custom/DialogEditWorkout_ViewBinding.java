/*
 * Wires the edit-workout layout to its dialog. It looks up the picker and both buttons, failing
 * with an error that names the field or method if any view is missing, and sets debounced
 * listeners that call the dialog's onClick.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;

public class DialogEditWorkout_ViewBinding implements Unbinder {
  public View viewCancel;
  public View viewOk;

  public DialogEditWorkout_ViewBinding(DialogEditWorkout target, View source) {
    target.numberPicker = Utils.castView(Utils.findRequiredView(source,
        R.id.npk_reps_number, "field 'numberPicker'"), R.id.npk_reps_number, "field 'numberPicker'", NumberPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new OkClickListener(target));
  }

  /**
   * Nothing is detached here, so the target keeps its views and listeners.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
