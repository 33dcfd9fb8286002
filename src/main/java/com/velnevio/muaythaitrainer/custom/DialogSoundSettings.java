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
 * Pushes sound setting changes into the shared ExerciseViewModel while registered between d0 and
 * b0.
 */
public class DialogSoundSettings extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    public ExerciseViewModel viewModel;


    @Override
    public final void b0() {
        // Paired with the registration in d0; changes made while unregistered are not forwarded.
        s0.c().unregisterOnSharedPreferenceChangeListener(this);
        this.X = true;
    }

    @Override
    public final void d0() {
        this.X = true;
        s0.c().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys not listed here are ignored.
        switch (key) {
            case "MUSIC_ON":
                TwoStatePreference musicOnPreference = (SwitchPreference) b("MUSIC_ON");
                viewModel.musicOn.k(musicOnPreference.e0);
                break;
            case "BACK_GROUND_MUSIC":
                ListPreference backGroundPreference = (ListPreference) b("BACK_GROUND_MUSIC");
                viewModel.backgroundMusic.k(backGroundPreference.m0);
                break;
            case "MUSIC_VOLUME":
                SeekBarPreference musicVolumePreference = (SeekBarPreference) b("MUSIC_VOLUME");
                // map the linear slider value (0..100) onto a logarithmic volume
                float volume = (float) (1 - Math.log(100 - musicVolumePreference.e0) / Math.log(100));
                viewModel.musicVolume.k(volume);
                break;
            case "ST_TTS_LANGUAGE":
                ListPreference languagePreference = (ListPreference) b("ST_TTS_LANGUAGE");
                viewModel.ttsLanguage.k(languagePreference.m0);
                break;
        }
    }


    @Override
    public final void w0(String s) {
        // The preference screen is built first, then the ViewModel is fetched from the same owner
        // as the other sound dialogs.
        x0(s, R.xml.sound_settings);
        viewModel = new ViewModelProvider(w()).get(ExerciseViewModel.class);
    }



}
