/*
 * Wires GenderSetupFragment's two panels when ButterKnife.bind runs. Each required view is found
 * in the inflated layout, stored in the fragment's field and given a listener that calls setFemale
 * or setMale; unbind later detaches both listeners.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup.content;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import butterknife.internal.Utils;

public class GenderSetupFragment_ViewBinding implements Unbinder {
  public View femaleView;

  public View maleView;

  @UiThread
  public GenderSetupFragment_ViewBinding(final GenderSetupFragment target, View source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lnFemale, "field 'mFemale' and method 'setFemale'");
    target.mFemale = view;
    femaleView = view;
    view.setOnClickListener(new FemaleClickListener(target));
    view = Utils.findRequiredView(source, R.id.lnMale, "field 'mMale' and method 'setMale'");
    target.mMale = view;
    maleView = view;
    view.setOnClickListener(new MaleClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // femaleView doubles as the bound flag, so a second unbind throws; the fragment's mFemale and
    // mMale fields still point at the old views afterwards.
    if (femaleView == null) throw new IllegalStateException("Bindings already cleared.");

    femaleView.setOnClickListener(null);
    femaleView = null;
    maleView.setOnClickListener(null);
    maleView = null;
  }
}
