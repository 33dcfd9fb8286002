/*
 * Fills YearOldSetupFragment's npkAge from the layout when ButterKnife.bind runs; the lookup
 * throws if npk_age is missing or is not a NumberPicker.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import butterknife.internal.Utils;

public class YearOldSetupFragment_ViewBinding implements Unbinder {
  @UiThread
  public YearOldSetupFragment_ViewBinding(YearOldSetupFragment target, View source) {
    target.npkAge = Utils.castView(Utils.findRequiredView(source, R.id.npk_age, "field 'npkAge'"), R.id.npk_age, "field 'npkAge'", NumberPicker.class);
  }

  /**
   * Leaves npkAge set and does not throw, even when called twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    // No click listeners to detach.
  }
}
