/*
 * Lets the user pick a gender by tapping one of two panels. The chosen panel is drawn at full
 * opacity and the other at 0.3, and the choice is written to app preferences under USER_GENDER as
 * the string "0" for male or "1" for female. Until a panel is tapped, neither panel is dimmed and
 * nothing is stored.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;

import app.data.AppPreferences;

public class GenderSetupFragment extends Fragment {
    @BindView(R.id.lnMale)
    public View mMale;
    @BindView(R.id.lnFemale)
    public View mFemale;

    public AppPreferences userPrefs;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gender_setup, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both click handlers write through userPrefs, so it has to be assigned here, from the
        // host activity, before a tap is handled.
        userPrefs = new AppPreferences(requireActivity());
    }

    @OnClick(R.id.lnMale)
    public void setMale() {
        mMale.setAlpha(1f);
        mFemale.setAlpha(0.3f);

        // The gender is saved as text, not as an int, so anything that reads USER_GENDER must
        // parse the string "0" or "1".
        userPrefs.editor.putString("USER_GENDER", String.valueOf(0));
        userPrefs.editor.commit();
    }

    @OnClick(R.id.lnFemale)
    public void setFemale() {
        mMale.setAlpha(0.3f);
        mFemale.setAlpha(1f);

        userPrefs.editor.putString("USER_GENDER", String.valueOf(1));
        userPrefs.editor.commit();
    }
}
