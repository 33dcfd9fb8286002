/*
 * Shows hour and minute pickers for choosing a reminder time, starting at 20:00. Hours span 0 to
 * 23 and minutes 0 to 59, each with its own display formatter. Value changes go to
 * HourChangeListener and MinuteChangeListener, both of which receive this fragment. viewModel
 * comes from the host activity, so other fragments of that activity get the same UnitViewModel
 * instance.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;

import app.viewmodel.UnitViewModel;

import app.picker.HourChangeListener;
import app.picker.HourFormatter;
import app.picker.MinuteChangeListener;
import app.picker.MinuteFormatter;

public class ReminderSetupFragment extends Fragment {
    /**
     * Used both as the lower bound of each picker and as the starting minute.
     */
    public static final int DEFAULT_ZERO = 0;

    @BindView(R.id.npkHour)
    public NumberPicker npkHour;
    @BindView(R.id.npkMinute)
    public NumberPicker npkMinute;

    public UnitViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_setup, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoping to requireActivity gives the same UnitViewModel that UserInfoFragment obtains in
        // the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(UnitViewModel.class);

        npkHour.setMinValue(DEFAULT_ZERO);
        npkHour.setMaxValue(23);

        npkHour.setValue(20);
        // The minute value is set before the minute range below; 0 is that range's minimum, so the
        // start time is 20:00.
        npkMinute.setValue(DEFAULT_ZERO);

        npkHour.setFormatter(new HourFormatter());
        npkMinute.setFormatter(new MinuteFormatter());

        npkMinute.setMinValue(DEFAULT_ZERO);
        npkMinute.setMaxValue(59);

        // The listeners are attached last, so the starting values set above never reach them.
        npkHour.setOnValueChangedListener(new HourChangeListener(this));

        npkMinute.setOnValueChangedListener(new MinuteChangeListener(this));
    }
}
