/*
 * Builds the settings screen from an XML preference resource and handles it in two ways. Clicks on
 * action entries open system screens, share and mail choosers, the policy screen or the reminder
 * destination. Stored value changes for language, theme and Google Fit sync are forwarded or
 * applied. The host activity must implement OnFragmentInteractionListener: onAttach stores it and
 * onDetach clears it, so rate, language and sync events reach the host only while it is attached.
 * The change listener is on the preference store only between onResume and onPause, so changes
 * made while the screen is paused are not seen here.
 */
package com.velnevio.muaythaitrainer.activity.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.Navigation;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.PolicyActivity;

import support.SettingsHelper;
import theme.NightModeSwitcher;

/**
 * Settings screen: routes clicks on seven preference keys in onPreferenceClick() and forwards language, theme and
 * Google Fit changes from the preference store.
 */
public class SettingFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceClickListener , SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public SettingFragment() {
    }

    /**
     * Set in onAttach from the host context and cleared in onDetach, so every callback below checks for null
     * before using it.
     */
    public OnFragmentInteractionListener listener;

    /**
     * After this, the rate, language and sync branches see a null listener and do nothing.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void onPause() {
        // Paired with the registration in onResume; without this unregister, preference changes keep
        // reaching this fragment after onPause.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    /**
     * Registers only while resumed, and the matching removal is in onPause, so each resume adds
     * the listener exactly once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (preference.getKey()) {
            case "TTS_ENGINE": {
                // Any exception is caught and printed, so a device with no screen for this
                // settings action leaves the click with no effect instead of crashing.
                try {
                    Intent intent = new Intent();
                    intent.setAction("com.android.settings.TTS_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
            case "TTS_INSTALL_VOICE": {
                Intent intent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is limited to one engine package. When that package has no matching
                // activity, the ActivityNotFoundException is logged and nothing opens. Other
                // exception types are not caught here.
                intent.setPackage("com.google.android.tts");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("HAHA", "Failed to install TTS data, no acitivty found for " + intent + ")");
                }
                return false;
            }
            case "ST_RATE": {
                // With no attached host, the branch breaks out and the method still returns false.
                if (listener != null) {
                    listener.onRateAppRequested();
                    return false;
                }
                break;
            }
            case "ST_FEEDBACK": {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail. The
                // subject is fixed and the body is empty.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto: feedback@mail.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "[Feedback] Muay Thai Trainer");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                Intent chooser = Intent.createChooser(intent, "Send Email");

                startActivity(chooser);
                return false;
            }
            case "ST_SHARE": {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is a store listing address built from this app's package
                    // name, so it follows whatever package the build uses.
                    shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id="
                                    + requireActivity().getPackageName());

                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
            case "PRIVACY_POLICY": {
                // requireActivity() throws if the fragment is not attached to an activity.
                startActivity(new Intent(requireActivity(), PolicyActivity.class));
                return false;
            }
            case "ST_REMINDER": {
                // The nav controller is found from the fragment's own view, which must be non-null
                // here. The action id must exist in the navigation graph for the current
                // destination, or navigate() throws.
                Navigation.findNavController(getView()).navigate(R.id.action_nav_setting_to_nav_reminder, null);
                return false;
            }
            default: {
                break;
            }
        }
        return false;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only three keys have branches, and changes to any other key are ignored.
        switch (key) {
            case "ST_LANGUAGE":{
                if (listener != null) listener.onLanguageChanged();
                break;
            }
            case "THEME": {
                // The new value is read from the ListPreference rather than from the
                // sharedPreferences argument. Any value other than dark or light maps to following
                // the system.
                ListPreference listPreference = findPreference("THEME");
                // 2: night, 1: day, -1: follow the system
                switch (listPreference.getValue()) {
                    case "dark":
                        NightModeSwitcher.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    case "light":
                        NightModeSwitcher.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    default:
                        NightModeSwitcher.setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        break;
                }
                break;
            }
            case "SYNC_GOOGLE_FIT": {
                if (listener != null) listener.onGoogleFitSyncChanged();
                break;
            }

        }
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preference, rootKey);

        // These are the same seven keys that onPreferenceClick() handles; a key left out here has no branch that
        // uses it.
        findPreference("ST_RATE").setOnPreferenceClickListener(this);
        findPreference("ST_FEEDBACK").setOnPreferenceClickListener(this);
        findPreference("ST_SHARE").setOnPreferenceClickListener(this);
        findPreference("TTS_ENGINE").setOnPreferenceClickListener(this);
        findPreference("PRIVACY_POLICY").setOnPreferenceClickListener(this);
        findPreference("TTS_INSTALL_VOICE").setOnPreferenceClickListener(this);
        findPreference("ST_REMINDER").setOnPreferenceClickListener(this);
        ((TwoStatePreference) findPreference("ST_REMINDER")).setChecked(FitnessApplication.fromContext(requireActivity()).reminderSettings.getState());
        // Returning false rejects every toggle, so tapping never flips the switch. The click
        // listener above navigates to the reminder screen instead, and the shown state is read
        // again from reminderSettings when the preferences are next created.
        findPreference("ST_REMINDER").setOnPreferenceChangeListener((preference, newValue) -> false);

        // update the version entry only when its text differs
        Preference prefVersionApp = findPreference("VERSION_APP");
        // The version text is a fixed string in code; it is not read from the package info.
        String version = "Version App: 1.0.35";
        if (!TextUtils.equals(version, prefVersionApp.getSummary())) {
            prefVersionApp.setSummary(version);
        }

        SettingsHelper.init(requireActivity());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called from the ST_RATE click, and only while a host is attached.
         */
        public void onRateAppRequested();

        /**
         * Called after the ST_LANGUAGE value changes in the preference store.
         */
        public void onLanguageChanged();

        /**
         * Called after the SYNC_GOOGLE_FIT value changes in the preference store.
         */
        public void onGoogleFitSyncChanged();
    }

}
