/*
 * Screen that shows the stored weight, height and waist, marks the selected weight and height
 * units, and passes a BMI value to a gauge view. Views are bound after inflation. updateViews then
 * reads everything again from AppPreferences, so it must run after onCreateView and again whenever
 * a stored value changes. Tapping a unit label stores the choice, reports it to the
 * activity-scoped view model and redraws the screen, while tapping a value opens the weight
 * dialog.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.BMIView;
import com.velnevio.muaythaitrainer.custom.DialogWeight;

import app.data.AppPreferences;

import app.workout.listeners.MusicAndBmiObserver;

import ui.ProgressViewModel;

@SuppressLint("NonConstantResourceId")
public class BMIFragment extends Fragment {
    @BindView(R.id.bmiView)
    public BMIView bmiView;
    @BindView(R.id.txt_bmi_cal)
    public TextView mBmiCal;
    @BindView(R.id.txt_status_bmi)
    public TextView mBmiStatus;
    @BindView(R.id.txt_cm)
    public TextView mCm;
    @BindView(R.id.txt_inc)
    public TextView mInc;
    @BindView(R.id.txt_ft)
    public TextView mFt;
    @BindView(R.id.txt_cm1)
    public TextView mCm1;
    @BindView(R.id.txt_inc1)
    public TextView mInc1;
    @BindView(R.id.txt_ft1)
    public TextView mFt1;
    @BindView(R.id.txt_kg)
    public TextView mKg;
    @BindView(R.id.txt_lbs)
    public TextView mLbs;
    @BindView(R.id.edt_weight)
    public TextView edtWeight;
    @BindView(R.id.edt_height)
    public TextView edtHeight;
    @BindView(R.id.edt_waist)
    public TextView edtWaist;

    /**
     * Replaced with a new instance on each updateViews; onClick uses its editor to store unit
     * choices.
     */
    public AppPreferences unitPrefs;
    public ProgressViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmi, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so other fragments in the same activity share this view model
        // and its stats.
        viewModel = new ViewModelProvider(requireActivity()).get(ProgressViewModel.class);
        updateViews();

    }

    @SuppressLint("DefaultLocale")
    public final void updateViews() {
        // A new instance on every refresh, so the stored values are read again each time.
        unitPrefs = new AppPreferences(requireContext());
        if (unitPrefs.isWeightInKg()) {
            // kg
            mKg.setBackgroundResource(R.drawable.background_text_selected);
            mLbs.setBackgroundResource(R.drawable.background_text_unselected);
        } else {
            // lbs
            mKg.setBackgroundResource(R.drawable.background_text_unselected);
            mLbs.setBackgroundResource(R.drawable.background_text_selected);
        }
        // Height unit codes are 0 for centimetres, 1 for feet and 2 for inches. Each code marks
        // both rows of unit labels, and any other value leaves the backgrounds unchanged.
        switch (unitPrefs.getHeightUnit()) {
            case 0:
                // cm
                mCm.setBackgroundResource(R.drawable.background_text_selected);
                mInc.setBackgroundResource(R.drawable.background_text_unselected);
                mFt.setBackgroundResource(R.drawable.background_text_unselected);
                mCm1.setBackgroundResource(R.drawable.background_text_selected);
                mInc1.setBackgroundResource(R.drawable.background_text_unselected);
                mFt1.setBackgroundResource(R.drawable.background_text_unselected);
                break;

            case 1:
                // ft
                mCm.setBackgroundResource(R.drawable.background_text_unselected);
                mInc.setBackgroundResource(R.drawable.background_text_unselected);
                mFt.setBackgroundResource(R.drawable.background_text_selected);
                mCm1.setBackgroundResource(R.drawable.background_text_unselected);
                mInc1.setBackgroundResource(R.drawable.background_text_unselected);
                mFt1.setBackgroundResource(R.drawable.background_text_selected);
                break;

            case 2:
                // inc
                mCm.setBackgroundResource(R.drawable.background_text_unselected);
                mInc.setBackgroundResource(R.drawable.background_text_selected);
                mFt.setBackgroundResource(R.drawable.background_text_unselected);
                mCm1.setBackgroundResource(R.drawable.background_text_unselected);
                mInc1.setBackgroundResource(R.drawable.background_text_selected);
                mFt1.setBackgroundResource(R.drawable.background_text_unselected);
                break;
        }
        // One decimal place followed by the unit label, so 72.46 becomes 72.5; the whole string is
        // underlined.
        String weight = String.format("%.1f %s", (float) unitPrefs.getWeight(),unitPrefs.getWeightUnit());
        SpannableString weightSpan = new SpannableString(weight);
        weightSpan.setSpan(new UnderlineSpan(), 0, weight.length(), 0);
        edtWeight.setText(weightSpan);

        String height = String.format("%.1f %s", (float) unitPrefs.getHeight(),unitPrefs.getHeightUnitLabel());
        SpannableString heightSpan = new SpannableString(height);
        heightSpan.setSpan(new UnderlineSpan(), 0, height.length(), 0);

        // Commas become dots, so a locale that uses a comma as the decimal separator still shows
        // 80.0 rather than 80,0.
        String waist = String.format("%.1f %s", (float) unitPrefs.getWaist(),unitPrefs.getHeightUnitLabel()).replace(",",".");
        SpannableString waistSpan = new SpannableString(waist);
        waistSpan.setSpan(new UnderlineSpan(), 0, waistSpan.length(), 0);
        edtWaist.setText(waistSpan);
        edtHeight.setText(heightSpan);
        // Hands the new BMI to the gauge; invalidate schedules a redraw so that the value is
        // shown.
        bmiView.startBmiVal = unitPrefs.calculateBMI();
        bmiView.invalidate();
        // Tied to this view, and observed once: a later call replaces the earlier observer.
        viewModel.stats.removeObservers(getViewLifecycleOwner());
        viewModel.stats.observe(getViewLifecycleOwner(), new MusicAndBmiObserver(1, this));
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cm:
            case R.id.txt_cm1:
                // The codes written here match the switch in updateViews, and commit stores the
                // value before returning, ahead of the refresh below.
                unitPrefs.editor.putInt("HEIGHT_UNIT", 0);
                unitPrefs.editor.commit();
                // setStatus receives true only for centimetres and kilograms, and false for the
                // other units.
                viewModel.setStatus(true);
                break;

            case R.id.txt_inc:
            case R.id.txt_inc1:
                unitPrefs.editor.putInt("HEIGHT_UNIT", 2);
                unitPrefs.editor.commit();
                viewModel.setStatus(false);
                break;

            case R.id.txt_ft:
            case R.id.txt_ft1:
                unitPrefs.editor.putInt("HEIGHT_UNIT", 1);
                unitPrefs.editor.commit();
                viewModel.setStatus(false);
                break;

            case R.id.txt_kg:
                unitPrefs.editor.putBoolean("IS_KG", true);
                unitPrefs.editor.commit();
                viewModel.setStatus(true);
                break;

            case R.id.txt_lbs:
                unitPrefs.editor.putBoolean("IS_KG", false);
                unitPrefs.editor.commit();
                viewModel.setStatus(false);
                break;

            case R.id.edt_height:
            case R.id.edt_waist:
            case R.id.edt_weight:
            case R.id.txt_edit:
                // All three values and the edit label open the same dialog, and the early return
                // skips updateViews.
                new DialogWeight().show(getParentFragmentManager(),"enter_weight");
                return;

            default:
                return;
        }
        // Reached only after a unit change, and redraws the labels, values and BMI in the new
        // units.
        updateViews();
    }
}
