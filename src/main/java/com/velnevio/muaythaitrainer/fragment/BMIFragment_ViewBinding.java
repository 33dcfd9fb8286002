/*
 * Binds a BMI fragment's layout views into fields of a BMIFragment and wires its click handling,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id inside the
 * source view, casts it to its declared type and stores it on the target. For clickable views it
 * also keeps the View in a field of this binder and attaches a listener built around the target.
 * unbind() later detaches those listeners through the kept references, so it relies on the
 * constructor having completed.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.BMIView;

public class BMIFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws IllegalStateException when an id is absent from source, and castView
     * throws when the view is not of the given class. A layout missing any of these ids, or
     * holding the wrong widget type, therefore fails during binding rather than later. The
     * description strings only feed those error messages.
     */
    public BMIFragment_ViewBinding(BMIFragment target, View source) {
        target.bmiView = Utils.castView(Utils.findRequiredView(source, R.id.bmiView, "field 'bmiView'"), R.id.bmiView, "field 'bmiView'", BMIView.class);
        target.mBmiStatus = Utils.castView(Utils.findRequiredView(source, R.id.txt_status_bmi, "field 'mBmiStatus'"), R.id.txt_status_bmi, "field 'mBmiStatus'", TextView.class);
        // One local is reused for every clickable lookup, so the same instance is cast into the
        // target field and also saved on this binder for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
        target.mKg = Utils.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
        this.kgView = view;
        view.setOnClickListener(new TxtKgClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
        target.mLbs = Utils.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
        this.lbsView = view;
        view.setOnClickListener(new TxtLbsClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
        target.mInc = Utils.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
        this.incView = view;
        view.setOnClickListener(new TxtIncClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
        target.mCm = Utils.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
        this.cmView = view;
        view.setOnClickListener(new TxtCmClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
        target.mFt = Utils.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
        this.ftView = view;
        view.setOnClickListener(new TxtFtClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_inc1, "field 'mInc1' and method 'onClick'");
        target.mInc1 = Utils.castView(view, R.id.txt_inc1, "field 'mInc1'", TextView.class);
        this.inc1View = view;
        view.setOnClickListener(new TxtInc1ClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_cm1, "field 'mCm1' and method 'onClick'");
        target.mCm1 = Utils.castView(view, R.id.txt_cm1, "field 'mCm1'", TextView.class);
        this.cm1View = view;
        view.setOnClickListener(new TxtCm1ClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_ft1, "field 'mFt1' and method 'onClick'");
        target.mFt1 = Utils.castView(view, R.id.txt_ft1, "field 'mFt1'", TextView.class);
        this.ft1View = view;
        view.setOnClickListener(new TxtFt1ClickListener(target));
        // txt_bmi_cal is bound only as a field with no listener, like bmiView and mBmiStatus, so
        // nothing is kept or cleared for it.
        target.mBmiCal = Utils.castView(Utils.findRequiredView(source, R.id.txt_bmi_cal, "field 'mBmiCal'"), R.id.txt_bmi_cal, "field 'mBmiCal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight' and method 'onClick'");
        // The edt_ ids are cast to TextView, so an EditText or any other TextView subclass in the
        // layout passes the check.
        target.edtWeight = Utils.castView(view, R.id.edt_weight, "field 'edtWeight'", TextView.class);
        this.weightView = view;
        view.setOnClickListener(new EdtWeightClickListener(target));
        view = Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight' and method 'onClick'");
        target.edtHeight = Utils.castView(view, R.id.edt_height, "field 'edtHeight'", TextView.class);
        this.heightView = view;
        view.setOnClickListener(new EdtHeightClickListener(target));
        view = Utils.findRequiredView(source, R.id.edt_waist, "field 'edtWaist' and method 'onClick'");
        target.edtWaist = Utils.castView(view, R.id.edt_waist, "field 'edtWaist'", TextView.class);
        this.waistView = view;
        view.setOnClickListener(new EdtWaistClickListener(target));
        // txt_edit only receives a listener and is not stored on the target; editView is the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onClick'");
        this.editView = view;
        view.setOnClickListener(new TxtEditClickListener(target));
    }

    /**
     * Clears the twelve listeners set in the constructor, in the same order, by passing null to
     * each saved view. The target's view fields stay assigned.
     */
    public void unbind() {

        this.kgView.setOnClickListener(null);
        this.lbsView.setOnClickListener(null);
        this.incView.setOnClickListener(null);
        this.cmView.setOnClickListener(null);
        this.ftView.setOnClickListener(null);
        this.inc1View.setOnClickListener(null);
        this.cm1View.setOnClickListener(null);
        this.ft1View.setOnClickListener(null);
        this.weightView.setOnClickListener(null);
        this.heightView.setOnClickListener(null);
        this.waistView.setOnClickListener(null);
        this.editView.setOnClickListener(null);
    }

    /**
     * These views are the ones given click listeners. They are held here only so unbind can reach
     * them after binding.
     */
    public View kgView;
    public View lbsView;
    public View incView;
    public View cmView;
    public View ftView;
    public View inc1View;
    public View cm1View;
    public View ft1View;
    public View weightView;
    public View heightView;
    public View waistView;
    public View editView;
}
