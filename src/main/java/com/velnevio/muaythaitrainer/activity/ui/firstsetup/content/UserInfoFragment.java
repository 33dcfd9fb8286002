/*
 * Collects the user's weight and height on two ruler widgets, with paired radio buttons that
 * switch between kilograms and centimetres and pounds and feet. The values live in weightKg and
 * heightCm and are copied into the activity-scoped UnitViewModel whenever a ruler moves or the
 * units change. The metric flag picks the ruler ranges and text suffixes. toggleUnits converts the
 * stored numbers, flips the flag, clamps them and redraws, so after a switch to imperial, weightKg
 * holds pounds and heightCm holds feet despite their names.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.SuffixTextView;
import com.zjun.widget.RuleView;

import app.viewmodel.UnitViewModel;

public class UserInfoFragment extends Fragment {

    @BindView(R.id.rule_weight)
    public RuleView mRuleWeight;
    @BindView(R.id.rule_height)
    public RuleView mRuleHeight;
    @BindView(R.id.tv_weight_value)
    public SuffixTextView mUserWeight;
    @BindView(R.id.tv_height_value)
    public SuffixTextView mUserHeight;
    @BindView(R.id.rdKg)
    public RadioButton rdKg;
    @BindView(R.id.rdLb)
    public RadioButton rdLb;
    @BindView(R.id.rdKg1)
    public RadioButton rdKg1;
    @BindView(R.id.rdLb1)
    public RadioButton rdLb1;

    public UnitViewModel unitViewModel;

    /**
     * Unit system of weightKg and heightCm; it is true on a new instance, so the rulers start in
     * kg and cm with 65 and 175.
     */
    public boolean metric = true;
    public float weightKg = 65;
    public float heightCm = 175;

    public UserInfoFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        unitViewModel = new ViewModelProvider(requireActivity()).get(UnitViewModel.class);

        float minWeight;
        float maxWeight;
        float minHeight;
        float maxHeight;

        // Reads metric as it stands when the view is created. A new instance takes the first
        // branch, 35 to 200 kg and 90 to 250 cm; the imperial ranges apply when the flag is false
        // at that moment, such as when the view is re-created after a switch.
        if (metric) {
            minWeight = 35;
            maxWeight = 200;
            minHeight = 90;
            maxHeight = 250;
            mUserWeight.setSuffix("kg");
            mUserHeight.setSuffix("cm");

        } else {
            minWeight = 35;
            maxWeight = 440;
            minHeight = 2.9f;
            maxHeight = 8.2f;
            mUserWeight.setSuffix("lb");
            mUserHeight.setSuffix("ft");
        }

        mRuleWeight.setValue(minWeight, maxWeight, weightKg);
        mRuleHeight.setValue(minHeight, maxHeight, heightCm);

        // Each ruler move updates the field, the view model and the label. The field matters
        // because toggleUnits converts from it, not from the ruler.
        mRuleHeight.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                heightCm = value;
                unitViewModel.heightCm = value;
                // %.1f rounds to one decimal in the default locale, so 72.36 shows as " 72.4",
                // with a comma instead in locales that use one.
                mUserHeight.setText(String.format(" %.1f", value));
            }
        });
        mRuleWeight.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                weightKg = value;
                unitViewModel.weightKg = value;
                mUserWeight.setText(String.format(" %.1f", value));
            }
        });
    }

    @OnClick({R.id.rdKg, R.id.rdKg1, R.id.rdLb, R.id.rdLb1})
    public void onClickUnit(View view) {
        // Each unit has two buttons, and both of a pair are checked so they stay in step. A tap on
        // the unit already active then returns before any conversion; for example, tapping rdKg1
        // while metric only re-checks the kilogram pair. Ids other than these four match no case
        // and do nothing.
        switch (view.getId()) {
            case R.id.rdKg:
            case R.id.rdKg1: {
                rdKg.setChecked(true);
                rdKg1.setChecked(true);
                if (metric) return;
                toggleUnits();
                break;
            }
            case R.id.rdLb:
            case R.id.rdLb1: {
                rdLb.setChecked(true);
                rdLb1.setChecked(true);
                if (!metric) return;
                toggleUnits();
                break;
            }
        }
    }

    // Converts the stored values between kg/cm and lb/ft (2.2046225 lb per kg, 30.48 cm per ft)
    // and clamps them to the ruler ranges of the new unit system.
    public void toggleUnits() {
        // Converts using the old value of metric, before it is flipped below; from metric, 65 kg
        // and 175 cm become about 143.3 lb and 5.74 ft.
        if (metric) {
            weightKg = weightKg * 2.2046225f;
            heightCm = heightCm / 30.48f;
        } else {
            weightKg = weightKg / 2.2046225f;
            heightCm = heightCm * 30.48f;
        }

        metric = !metric;

        // From here on, the branches test the new unit system. Going back from 35 lb gives about
        // 15.9 kg, which is below 35, so it is reset to 40 kg.
        if (metric) {
            mUserWeight.setSuffix("kg");
            mUserHeight.setSuffix("cm");

            if (weightKg > 200) {
                weightKg = 180;
            }
            if (weightKg < 35) {
                weightKg = 40;
            }

            // Out-of-range heights are replaced by a fixed point inside the range, not by the
            // nearest bound; for example, 260 cm becomes 200 cm.
            if (heightCm < 80) {
                heightCm = 81;
            }
            if (heightCm > 250) {
                heightCm = 200;
            }

            mRuleWeight.setValue(35, 200, weightKg);
            mRuleHeight.setValue(80, 250, heightCm);

        } else {
            mUserWeight.setSuffix("lb");
            mUserHeight.setSuffix("ft");

            // From 200 kg, the conversion gives about 440.9 lb, which is over 440, so it becomes
            // 400 lb; 250 cm gives about 8.2 ft, which stays inside the 2.5 to 10 ruler.
            if (weightKg > 440) {
                weightKg = 400;
            }
            if (weightKg < 2.5f) {
                weightKg = 2.5f;
            }

            if (heightCm < 2.5f) {
                heightCm = 2.6f;
            }
            if (heightCm > 10) {
                heightCm = 9.9f;
            }

            mRuleWeight.setValue(35, 440, weightKg);
            mRuleHeight.setValue(2.5f, 10, heightCm);
        }

        // The view model receives the values the rulers show, after the clamping above.
        unitViewModel.metric = metric;
        unitViewModel.weightKg = weightKg;
        unitViewModel.heightCm = heightCm;
    }
}
