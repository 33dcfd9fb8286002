/*
 * Wires a DialogWeight to its layout. The constructor finds each required view under source, casts
 * it to the expected class, stores it on the target and attaches a listener. All six unit radio
 * buttons lead to onClickUnit, the enter and cancel buttons to onClick, and any text change in the
 * weight field to onWeightChange. unbind later detaches the click listeners through the views this
 * binding kept.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import butterknife.internal.Utils;

public class DialogWeight_ViewBinding implements Unbinder {
  /**
   * These fields keep the views that received listeners, so unbind can reach them; each is set in
   * the constructor.
   */
  public View viewRdKg;

  public View viewRdKg1;

  public View viewRdKg2;

  public View viewRdLb;

  public View viewRdLb1;

  public View viewRdLb2;

  public View viewEdtWeight;

  public View viewBtnEnterWeight;

  public View viewBtnCancelWeight;

  /**
   * Utils.findRequiredView throws an exception naming the given description when an id is missing
   * under source, and castView does likewise for a view of the wrong class, so a layout lacking
   * any of these views fails here instead of leaving a null field.
   */
  public DialogWeight_ViewBinding(final DialogWeight target, View source) {
    // The radio groups are only looked up and checked, not kept on the target
    Utils.castView(Utils.findRequiredView(source, R.id.rgUnit, "field 'rgUnit'"), R.id.rgUnit, "field 'rgUnit'", RadioGroup.class);
    // One local is reused: each button is found, stored and given its listener before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.rdKg, "field 'rdKg' and method 'onClickUnit'");
    target.rdKg = Utils.castView(view, R.id.rdKg, "field 'rdKg'", RadioButton.class);
    viewRdKg = view;
    // Every radio button gets its own listener instance, and all six call the same onClickUnit, so
    // the view argument is what identifies the button.
    view.setOnClickListener(new DialogWeightRdKgClickListener(target));
    view = Utils.findRequiredView(source, R.id.rdKg1, "field 'rdKg1' and method 'onClickUnit'");
    target.rdKg1 = Utils.castView(view, R.id.rdKg1, "field 'rdKg1'", RadioButton.class);
    viewRdKg1 = view;
    view.setOnClickListener(new DialogWeightRdKg1ClickListener(target));
    view = Utils.findRequiredView(source, R.id.rdKg2, "field 'rdKg2' and method 'onClickUnit'");
    target.rdKg2 = Utils.castView(view, R.id.rdKg2, "field 'rdKg2'", RadioButton.class);
    viewRdKg2 = view;
    view.setOnClickListener(new DialogWeightRdKg2ClickListener(target));
    view = Utils.findRequiredView(source, R.id.rdLb, "field 'rdLb' and method 'onClickUnit'");
    target.rdLb = Utils.castView(view, R.id.rdLb, "field 'rdLb'", RadioButton.class);
    viewRdLb = view;
    view.setOnClickListener(new DialogWeightRdLbClickListener(target));
    view = Utils.findRequiredView(source, R.id.rdLb1, "field 'rdLb1' and method 'onClickUnit'");
    target.rdLb1 = Utils.castView(view, R.id.rdLb1, "field 'rdLb1'", RadioButton.class);
    viewRdLb1 = view;
    view.setOnClickListener(new DialogWeightRdLb1ClickListener(target));
    view = Utils.findRequiredView(source, R.id.rdLb2, "field 'rdLb2' and method 'onClickUnit'");
    target.rdLb2 = Utils.castView(view, R.id.rdLb2, "field 'rdLb2'", RadioButton.class);
    viewRdLb2 = view;
    view.setOnClickListener(new DialogWeightRdLb2ClickListener(target));
    Utils.castView(Utils.findRequiredView(source, R.id.rgUnit1, "field 'rgUnit1'"), R.id.rgUnit1, "field 'rgUnit1'", RadioGroup.class);
    Utils.castView(Utils.findRequiredView(source, R.id.rgUnit2, "field 'rgUnit2'"), R.id.rgUnit2, "field 'rgUnit2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight' and method 'onWeightChange'");
    target.edtWeight = Utils.castView(view, R.id.edt_weight, "field 'edtWeight'", SuffixEditText.class);
    viewEdtWeight = view;
    ((TextView)view).addTextChangedListener(new DialogWeightTextWatcher(target));
    // The height and waist fields are only stored on the target; no listener is attached to them.
    target.edtHeight = Utils.castView(Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight'"), R.id.edt_height, "field 'edtHeight'", SuffixEditText.class);
    target.edtHeight2 = Utils.castView(Utils.findRequiredView(source, R.id.edt_height_2, "field 'edtHeight2'"), R.id.edt_height_2, "field 'edtHeight2'", SuffixEditText.class);
    target.edtWaist = Utils.castView(Utils.findRequiredView(source, R.id.edt_waist, "field 'edtWaist'"), R.id.edt_waist, "field 'edtWaist'", SuffixEditText.class);
    target.edtWaist2 = Utils.castView(Utils.findRequiredView(source, R.id.edt_waist2, "field 'edtWaist2'"), R.id.edt_waist2, "field 'edtWaist2'", SuffixEditText.class);
    // The enter and cancel buttons have no field on the target, so this binding keeps its own
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.btn_enter_weight, "method 'onClick'");
    viewBtnEnterWeight = view;
    view.setOnClickListener(new DialogWeightEnterClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_cancel_weight, "method 'onClick'");
    viewBtnCancelWeight = view;
    view.setOnClickListener(new DialogWeightCancelClickListener(target));
  }

  /**
   * Removes each click listener and drops the view reference; the fields are null afterwards, so a
   * second call throws NullPointerException.
   */
  @Override
  public void unbind() {
    viewRdKg.setOnClickListener(null);
    viewRdKg = null;
    viewRdKg1.setOnClickListener(null);
    viewRdKg1 = null;
    viewRdKg2.setOnClickListener(null);
    viewRdKg2 = null;
    viewRdLb.setOnClickListener(null);
    viewRdLb = null;
    viewRdLb1.setOnClickListener(null);
    viewRdLb1 = null;
    viewRdLb2.setOnClickListener(null);
    viewRdLb2 = null;
    viewBtnEnterWeight.setOnClickListener(null);
    viewBtnEnterWeight = null;
    viewBtnCancelWeight.setOnClickListener(null);
    viewBtnCancelWeight = null;
  }
}
