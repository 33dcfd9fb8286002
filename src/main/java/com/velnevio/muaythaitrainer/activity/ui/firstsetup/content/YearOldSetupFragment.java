/*
 * Shows an age picker from 1 to 70 that starts at 20, and hands each change to AgeChangeListener
 * together with an AppPreferences built from the host activity. This fragment writes no
 * preferences itself.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;

import app.data.AppPreferences;

import app.picker.AgeChangeListener;

public class YearOldSetupFragment extends Fragment {
    public static final int DEFAULT_ZERO = 0;

    @BindView(R.id.npk_age)
    public NumberPicker npkAge;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year_old_setup, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        npkAge.setMinValue(1);
        npkAge.setMaxValue(70);
        npkAge.setValue(20);

        AppPreferences data = new AppPreferences(requireActivity());
        // setValue runs before this listener is attached, so the starting age of 20 never reaches
        // it.
        npkAge.setOnValueChangedListener(new AgeChangeListener(data));
    }
}
