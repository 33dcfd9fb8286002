/*
 * Fills ReminderSetupFragment's two NumberPicker fields from the inflated layout when
 * ButterKnife.bind runs. castView throws if a view with the id is not a NumberPicker.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import butterknife.internal.Utils;

public class ReminderSetupFragment_ViewBinding implements Unbinder {
  /**
   * The layout must contain both npkHour and npkMinute, because findRequiredView throws when
   * either is absent.
   */
  @UiThread
  public ReminderSetupFragment_ViewBinding(ReminderSetupFragment target, View source) {
    target.npkHour = Utils.castView(Utils.findRequiredView(source, R.id.npkHour, "field 'npkHour'"), R.id.npkHour, "field 'npkHour'", NumberPicker.class);
    target.npkMinute = Utils.castView(Utils.findRequiredView(source, R.id.npkMinute, "field 'npkMinute'"), R.id.npkMinute, "field 'npkMinute'", NumberPicker.class);
  }

  /**
   * Clears nothing, so the fragment keeps its picker references and repeated calls do not throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    // No click listeners to detach.
  }
}
