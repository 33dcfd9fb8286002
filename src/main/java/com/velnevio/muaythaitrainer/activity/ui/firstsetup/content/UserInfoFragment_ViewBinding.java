/*
 * Wires UserInfoFragment's views when ButterKnife.bind runs. Two RuleViews, two SuffixTextViews
 * and four RadioButtons are looked up in the inflated layout, type-checked and stored in the
 * fragment's fields. Each radio button gets its own listener object, and every one of them calls
 * onClickUnit with the clicked view, so the fragment tells them apart by id. The four buttons are
 * also kept here so unbind can detach their listeners.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.SuffixTextView;
import com.zjun.widget.RuleView;

import butterknife.internal.Utils;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound radio buttons are kept only so unbind can remove their listeners; kgView also serves
   * as the check against a second unbind.
   */
  public View kgView;

  public View kg1View;

  public View lbView;

  public View lb1View;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    View view;
    target.mRuleWeight = Utils.castView(Utils.findRequiredView(source, R.id.rule_weight, "field 'mRuleWeight'"), R.id.rule_weight, "field 'mRuleWeight'", RuleView.class);
    target.mRuleHeight = Utils.castView(Utils.findRequiredView(source, R.id.rule_height, "field 'mRuleHeight'"), R.id.rule_height, "field 'mRuleHeight'", RuleView.class);
    target.mUserWeight = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_value, "field 'mUserWeight'"), R.id.tv_weight_value, "field 'mUserWeight'", SuffixTextView.class);
    target.mUserHeight = Utils.castView(Utils.findRequiredView(source, R.id.tv_height_value, "field 'mUserHeight'"), R.id.tv_height_value, "field 'mUserHeight'", SuffixTextView.class);
    // findRequiredView throws if the id is missing and castView throws if the view is not a
    // RadioButton, so the layout must hold all four buttons.
    view = Utils.findRequiredView(source, R.id.rdKg, "field 'rdKg' and method 'onClickUnit'");
    target.rdKg = Utils.castView(view, R.id.rdKg, "field 'rdKg'", RadioButton.class);
    kgView = view;
    view.setOnClickListener(new KgClickListener(target));
    view = Utils.findRequiredView(source, R.id.rdKg1, "field 'rdKg1' and method 'onClickUnit'");
    target.rdKg1 = Utils.castView(view, R.id.rdKg1, "field 'rdKg1'", RadioButton.class);
    kg1View = view;
    view.setOnClickListener(new Kg1ClickListener(target));
    view = Utils.findRequiredView(source, R.id.rdLb, "field 'rdLb' and method 'onClickUnit'");
    target.rdLb = Utils.castView(view, R.id.rdLb, "field 'rdLb'", RadioButton.class);
    lbView = view;
    view.setOnClickListener(new LbClickListener(target));
    view = Utils.findRequiredView(source, R.id.rdLb1, "field 'rdLb1' and method 'onClickUnit'");
    target.rdLb1 = Utils.castView(view, R.id.rdLb1, "field 'rdLb1'", RadioButton.class);
    lb1View = view;
    view.setOnClickListener(new Lb1ClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds kgView null and throws. The fragment's own view fields are not cleared
    // here and keep pointing at the old views.
    if (kgView == null) throw new IllegalStateException("Bindings already cleared.");

    kgView.setOnClickListener(null);
    kgView = null;
    kg1View.setOnClickListener(null);
    kg1View = null;
    lbView.setOnClickListener(null);
    lbView = null;
    lb1View.setOnClickListener(null);
    lb1View = null;
  }
}
