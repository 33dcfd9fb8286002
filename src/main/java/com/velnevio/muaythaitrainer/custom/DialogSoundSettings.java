/*
 * Loads the sound_settings preference screen and gets the activity-scoped ExerciseViewModel in
 * onCreatePreferences. onCreatePreferences runs before onResume registers the listener, so
 * viewModel is set before any change arrives. Each change reads the preference back from the
 * screen and sets the matching viewModel field. Only four keys are handled, and any other key is
 * ignored.
 */
package com.velnevio.muaythaitrainer.custom;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.velnevio.muaythaitrainer.R;

import app.workout.listeners.ExerciseViewModel;

/**
 * Pushes sound setting changes into the shared ExerciseViewModel while registered between onResume
 * and onPause.
 */
public class DialogSoundSettings extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    public ExerciseViewModel viewModel;


    @Override
    public final void onPause() {
        // Paired with the registration in onResume; changes made while unregistered are not forwarded.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered after super.onResume, so only changes made while the screen is in the
        // foreground are forwarded.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "MUSIC_ON":
                // The cast requires the MUSIC_ON entry in the XML to be a SwitchPreference.
                TwoStatePreference musicOnPreference = (SwitchPreference) findPreference("MUSIC_ON");
                viewModel.musicOn.setValue(musicOnPreference.isChecked());
                break;
            case "BACK_GROUND_MUSIC":
                ListPreference backGroundPreference = findPreference("BACK_GROUND_MUSIC");
                viewModel.backgroundMusic.setValue(backGroundPreference.getValue());
                break;
            case "MUSIC_VOLUME":
                SeekBarPreference musicVolumePreference = findPreference("MUSIC_VOLUME");
                // map the linear slider value (0..100) onto a logarithmic volume
                float volume = (float) (1 - Math.log(100 - musicVolumePreference.getValue()) / Math.log(100));
                viewModel.musicVolume.setValue(volume);
                break;
            case "ST_TTS_LANGUAGE":
                ListPreference languagePreference = findPreference("ST_TTS_LANGUAGE");
                viewModel.ttsLanguage.setValue(languagePreference.getValue());
                break;
        }
    }


    @Override
    public final void onCreatePreferences(android.os.Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.sound_settings, rootKey);
        // Reading requireActivity here ties the view model to the host activity, so other screens
        // of that activity see these values.
        viewModel = new ViewModelProvider(requireActivity()).get(ExerciseViewModel.class);
    }



}
