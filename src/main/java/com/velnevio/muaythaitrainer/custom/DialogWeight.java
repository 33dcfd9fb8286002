/*
 * Dialog for entering weight, height and waist in either kg/cm or lb/ft/in. The three values are
 * always held in kg and cm in weightValue, heightValue and waistValue. The text fields show them
 * in the current unit, and readInputs converts the fields back. Unit buttons reread the inputs and
 * re-render them in the other unit. Enter checks the ranges, writes the values to AppPreferences,
 * refreshes the BMI fragment, queues a dated TrackEntry insert and pushes the entry to
 * ProgressViewModel.
 */
package com.velnevio.muaythaitrainer.custom;

import history.HistoryViewModel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.fragment.BMIFragment;
import com.velnevio.muaythaitrainer.utils.UserDatabase;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import ui.ProgressViewModel;

import app.model.TrackEntry;

import app.data.InsertItemRunnable;
import app.data.UserMeasurementRepository;
import app.data.AppPreferences;

public class DialogWeight extends DialogFragment {

    /**
     * The three kg buttons and three lb buttons are checked as sets in onClickUnit, so together
     * they act as one unit switch.
     */
    @BindView(R.id.rdKg)
    public RadioButton rdKg;

    @BindView(R.id.rdKg1)
    public RadioButton rdKg1;

    @BindView(R.id.rdKg2)
    public RadioButton rdKg2;

    @BindView(R.id.rdLb)
    public RadioButton rdLb;

    @BindView(R.id.rdLb1)
    public RadioButton rdLb1;

    @BindView(R.id.rdLb2)
    public RadioButton rdLb2;

    /**
     * Shows weight in kg or lb, depending on isMetric.
     */
    @BindView(R.id.edt_weight)
    public SuffixEditText edtWeight;

    /**
     * Shows centimetres in metric and whole feet in imperial, with the inches in edtHeight2.
     */
    @BindView(R.id.edt_height)
    public SuffixEditText edtHeight;

    /**
     * Holds the inches part of the height; it is hidden and empty in metric.
     */
    @BindView(R.id.edt_height_2)
    public SuffixEditText edtHeight2;

    /**
     * Uses the same cm or feet split as edtHeight, with inches in edtWaist2.
     */
    @BindView(R.id.edt_waist)
    public SuffixEditText edtWaist;

    @BindView(R.id.edt_waist2)
    public SuffixEditText edtWaist2;

    /**
     * Selects the displayed unit: true shows kg/cm. It is loaded from prefs in onViewCreated and
     * flipped only by toggleUnits.
     */
    public boolean isMetric = true;
    /**
     * Held in kg whatever unit is displayed; height and waist below are held in cm.
     */
    public float weightValue = 0f;
    public float heightValue = 0f;
    public float waistValue = 0f;

    /**
     * Set in onCreateView and scoped to the activity; its measurementRepository receives the new
     * entries.
     */
    public HistoryViewModel dataViewModel;
    public ProgressViewModel weightViewModel;
    /**
     * Created in onViewCreated; onClick reads and writes through it, so it must be set before
     * either button fires.
     */
    public AppPreferences prefs;

    @Override
    public final void onDestroyView() {
        // Pairs with setRetainInstance in onCreate: for the retained instance, the dismiss message
        // is dropped while the view is destroyed.
        if (getDialog() != null && this.getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps isMetric and the three held values when the activity is
        // recreated.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_weight, container, false);
        ButterKnife.bind(this, view);

        dataViewModel = new ViewModelProvider(requireActivity()).get(HistoryViewModel.class);

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Makes the dialog full width with height fitted to its content; the transparent
            // drawable removes the window's default background.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        weightViewModel = new ViewModelProvider(requireActivity()).get(ProgressViewModel.class);

        prefs = new AppPreferences(requireActivity());
        isMetric = prefs.isWeightInKg();
        weightViewModel.setStatus(isMetric);

        //readPrefs
        weightValue = prefs.getStoredWeight();
        // Falls back to 175 cm and 75 cm when no height or waist has been stored.
        heightValue = prefs.preferences.getFloat("CURRENT_HEIGHT", 175F);
        waistValue = prefs.preferences.getFloat("CURRENT_WAIST", 75F);
        weightViewModel.setStatus(isMetric);
        // Seeds the stats with the stored values before any new entry is saved.
        weightViewModel.stats.setValue(new TrackEntry(1100L, weightValue, heightValue, waistValue));
        if (isMetric) {
            // String.format uses the default locale, so a comma decimal such as "72,5" is changed
            // to "72.5", which Float.parseFloat can read back.
            edtWeight.setText(String.format("%.1f", weightValue).replace(",","."));
            edtHeight.setText(String.format("%.1f", heightValue).replace(",","."));
            edtWaist.setText(String.format("%.1f", waistValue).replace(",","."));

            edtWeight.setSuffix("KG");
            edtHeight.setSuffix("CM");
            edtWaist.setSuffix("CM");

            edtHeight2.setVisibility(View.GONE);
            edtWaist2.setVisibility(View.GONE);

        } else {
            edtHeight2.setVisibility(View.VISIBLE);
            edtWaist2.setVisibility(View.VISIBLE);
            // Converts kg to lb for display, for example 70 kg shows as 154.3 LB.
            edtWeight.setText(String.format("%.1f", (weightValue * 2.2046225f)).replace(",","."));
            int feet;
            // Worked number: 175 cm is 68.9 in (rounded to the one decimal shown). That gives 5 ft
            // and 8.9 in; 71.96 in rounds to 72.0 and shows as 6 ft and 0.0 in.
            feet = (int) Math.floor(Math.round(heightValue / 2.54f * 10) / 120f);
            float inches = Math.round(heightValue / 2.54f * 10) / 10f - feet * 12;
            edtHeight.setText(String.format("%d", feet));
            edtHeight2.setText(String.format("%.1f", inches).replace(",","."));

            // Same split as height, for example 75 cm is 29.5 in, which gives 2 ft and 5.5 in.
            feet = (int) Math.floor(Math.round(waistValue / 2.54f * 10) / 120f);
            inches = Math.round(waistValue / 2.54f * 10) / 10f - feet * 12;
            edtWaist.setText(String.format("%d", feet));
            edtWaist2.setText(String.format("%.1f", inches).replace(",","."));

            edtWeight.setSuffix("LB");
            edtHeight.setSuffix("FT");
            edtHeight2.setSuffix("IN");
            edtWaist.setSuffix("FT");
            edtWaist2.setSuffix("IN");
            // Only the imperial case checks buttons here; in metric the kg buttons keep whatever
            // state the layout gives them.
            rdLb.setChecked(true);
            rdLb1.setChecked(true);
            rdLb2.setChecked(true);
        }
    }

    @OnClick
    public void onClick(View view) {
        // Runs before the id check, so even Cancel copies the current field values into the held
        // fields.
        readInputs();
        int id = view.getId();
        switch(id) {
            case R.id.btn_cancel_weight:
                break;
            case R.id.btn_enter_weight:
                //check input
                if (weightValue < 30 || weightValue > 150){
                    edtWeight.setError(getString(R.string.weight_invalid));
                    // Returning here skips dismiss, so the dialog stays open with the error shown.
                    return;
                }
                if (heightValue < 80 || heightValue > 250){
                    // Both height fields get the error because in imperial either the feet or the
                    // inches may be at fault.
                    edtHeight.setError(getString(R.string.rp_height_invalid));
                    edtHeight2.setError(getString(R.string.rp_height_invalid));
                    return;
                }
                if (waistValue < 50 || waistValue > 200){
                    edtWaist.setError(getString(R.string.txt_waist_invalid));
                    edtWaist2.setError(getString(R.string.txt_waist_invalid));
                    return;
                }

                //update current user
                prefs.editor.putFloat("CURRENT_WEIGHT", weightValue);
                // Each put is committed synchronously, so all three values are stored before the
                // BMI fragment is refreshed.
                prefs.editor.commit();
                prefs.editor.putFloat("CURRENT_HEIGHT", heightValue);
                prefs.editor.commit();
                prefs.editor.putFloat("CURRENT_WAIST", waistValue);
                prefs.editor.commit();
                ((BMIFragment)getParentFragmentManager().findFragmentByTag("BMI_FRAGMENT")).updateViews();

                //insert to db
                TrackEntry entry = new TrackEntry();
                // Days since the epoch, counted in UTC, for example 1,000,000,000,000 ms becomes
                // day 11574.
                entry.date = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                // The entry is read back through prefs, with the same defaults as onViewCreated,
                // rather than from the held fields.
                entry.weight = prefs.getStoredWeight();
                entry.height = prefs.preferences.getFloat("CURRENT_HEIGHT", 175F);
                entry.waist = prefs.preferences.getFloat("CURRENT_WAIST", 75F);
                UserMeasurementRepository repository = dataViewModel.measurementRepository;
                // The insert is handed to UserDatabase.executor rather than run in this
                // method.
                UserDatabase.executor.execute(new InsertItemRunnable(repository, entry));
                weightViewModel.setStatus(isMetric);
                // The stats are updated at once with the entry, without waiting for the queued
                // insert.
                weightViewModel.stats.setValue(entry);

                break;
            default:
                return;
        }
        // Reached by Cancel and by a valid Enter; unknown ids return before this without
        // dismissing.
        dismiss();
    }

    @OnClick
    public void onClickUnit(View view) {
        // Saves what is typed, in the current unit, before any re-render overwrites the fields.
        readInputs();
        int id = view.getId();
        switch(id) {
            case R.id.rdKg:
            case R.id.rdKg1:
            case R.id.rdKg2:
                rdKg.setChecked(true);
                rdKg2.setChecked(true);
                rdKg1.setChecked(true);
                // The unit is already metric, so nothing is re-rendered; only an actual change
                // reaches toggleUnits.
                if(isMetric) return;
                break;
            case R.id.rdLb:
            case R.id.rdLb1:
            case R.id.rdLb2:
                rdLb.setChecked(true);
                rdLb1.setChecked(true);
                rdLb2.setChecked(true);
                // Same as the kg case: with lb already active, the fields are left as they are.
                if(!isMetric) return;
                break;
            default:
                return;
        }
        toggleUnits();
    }

    @OnTextChanged(value = R.id.edt_weight, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onWeightChange(CharSequence text, int start, int before, int count) {
        try {
            // Empty text, or text that cannot be parsed and is caught below, leaves the previous
            // weight unchanged.
            if (text.toString().isEmpty()) return;
            float value = Float.parseFloat(text.toString().replace(",","."));
            if (isMetric) {
                weightValue = value;
            } else {
                weightValue = value / 2.2046225f;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @SuppressLint("DefaultLocale")
    public final void toggleUnits() {
        isMetric = !isMetric;
        //fill values
        if(isMetric) {
            edtWeight.setText(String.format("%.1f", weightValue).replace(",","."));
            edtHeight.setText(String.format("%.1f", heightValue).replace(",","."));
            edtWaist.setText(String.format("%.1f", waistValue).replace(",","."));

            // In metric the inch fields are cleared because readInputs does not read them there.
            edtWaist2.setText("");
            edtHeight2.setText("");

            edtHeight2.setVisibility(View.GONE);
            edtWaist2.setVisibility(View.GONE);

            edtWeight.setSuffix("KG");
            edtHeight.setSuffix("CM");

            edtWaist.setSuffix("CM");
        }
        else {
            edtHeight2.setVisibility(View.VISIBLE);
            edtWaist2.setVisibility(View.VISIBLE);
            edtWeight.setText(String.format("%.1f", (weightValue * 2.2046225f)).replace(",","."));
            int feet;

            Log.d("HAHA","height = " + heightValue);
            // Same rounding as onViewCreated, for example 175 cm shows as 5 ft and 8.9 in.
            feet = (int) Math.floor(Math.round(heightValue / 2.54f * 10) / 120f);
            float inches = Math.round(heightValue / 2.54f * 10) / 10f - feet * 12;
            edtHeight.setText(String.format("%d", feet));
            edtHeight2.setText(String.format("%.1f", inches).replace(",","."));

            Log.d("HAHA","waist = " + waistValue);
            feet = (int) Math.floor(Math.round(waistValue / 2.54f * 10) / 120f);
            inches = Math.round(waistValue / 2.54f * 10) / 10f - feet * 12;
            edtWaist.setText(String.format("%d", feet));
            edtWaist2.setText(String.format("%.1f", inches).replace(",","."));

            edtWeight.setSuffix("LB");
            edtHeight.setSuffix("FT");
            edtHeight2.setSuffix("IN");
            edtWaist.setSuffix("FT");
            edtWaist2.setSuffix("IN");
        }
    }

    /**
     * Parses the visible fields and assigns only after every parse succeeds. An empty or
     * non-numeric field throws, the exception is caught, and all three held values stay as they
     * were.
     */
    public final void readInputs() {
        try {
            float waist = Float.parseFloat(edtWaist.getText().toString().replace(",","."));
            float height = Float.parseFloat(edtHeight.getText().toString().replace(",","."));
            float weight = Float.parseFloat(edtWeight.getText().toString().replace(",","."));
            if (isMetric) {
                waistValue = waist;
                heightValue = height;
                weightValue = weight;
            } else {
                // feet/inches and pounds back to centimetres and kilograms
                float waistInches = Float.parseFloat(edtWaist2.getText().toString().replace(",","."));
                float heightInches = Float.parseFloat(edtHeight2.getText().toString().replace(",","."));
                // Worked number: 5 ft and 8.9 in gives 8.9 × 2.54 + 5 × 30.48 = 175.0 cm, and
                // 154.3 lb × 0.45359236 gives 69.99 kg.
                waistValue = waistInches * 2.54f + waist * 30.48f;
                heightValue = heightInches * 2.54f + height * 30.48f;
                weightValue = weight * 0.45359236f;
            }
        } catch (Exception e) {
            Log.d("HAHA", e.toString());
            e.printStackTrace();
        }
    }

}
