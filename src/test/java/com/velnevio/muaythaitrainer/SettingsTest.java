/*
 * Drives the settings page inside YogaActivity and checks what each preference does: the screens
 * and chooser intents it starts, the night mode and language it applies, and the flags it stores.
 * Every test calls openSettings first. It builds the activity and keeps its controller so the test
 * can later pause, stop and resume it. It then navigates to the settings destination and returns
 * the fragment the NavHostFragment shows. Started intents are taken in order from the activity's
 * shadow, so each click's intent is read before the next click.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.velnevio.muaythaitrainer.activity.PolicyActivity;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.velnevio.muaythaitrainer.activity.ui.reminder.ReminderActivity;
import com.velnevio.muaythaitrainer.activity.ui.settings.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    /**
     * Kept so a test can drive the activity's lifecycle after settings are open.
     */
    private ActivityController<YogaActivity> controller;
    private YogaActivity activity;

    private SettingFragment openSettings() {
        controller = Robolectric.buildActivity(YogaActivity.class).setup();
        activity = controller.get();
        activity.navController.navigate(R.id.nav_setting);
        // Idling lets the navigation commit the settings fragment before the host is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The cast throws if the shown fragment is not the settings page.
        return (SettingFragment) shown;
    }

    @Test
    public void settingsOpenTheReminderScreenPolicyShareAndShowTheVersion() {
        SettingFragment settings = openSettings();
        assertEquals("Version App: 1.0.35", settings.findPreference("VERSION_APP").getSummary().toString());

        settings.findPreference("ST_REMINDER").performClick();
        // The reminder switch only opens the reminder screen, and its checked state stays off.
        assertFalse(((SwitchPreferenceCompat) settings.findPreference("ST_REMINDER")).isChecked());
        assertEquals(ReminderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settings.findPreference("PRIVACY_POLICY").performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The policy intent is actually started to check the page its web view loads from the
        // app's assets.
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        assertEquals("file:///android_asset/private_policy.html", shadowOf(page.webView).getLastLoadedUrl());
        settings.findPreference("ST_SHARE").performClick();
        // Share and feedback go through a chooser, so the real intent is unwrapped from
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the store link ending in this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        settings.findPreference("ST_FEEDBACK").performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("[Feedback] Muay Thai Trainer", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        settings.findPreference("TTS_INSTALL_VOICE").performClick();
        // Installing a voice sends an intent to the text-to-speech engine's package.
        assertEquals("com.google.android.tts", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void themeChangeAppliesTheNightModeAtOnce() {
        SettingFragment settings = openSettings();
        ((ListPreference) settings.findPreference("THEME")).setValue("dark");
        // Choosing dark applies MODE_NIGHT_YES at once and stores the value.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("THEME", ""));
        // The default night mode is static in AppCompatDelegate, so it is set back to keep it out
        // of later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void googleFitSyncAsksPermissionAndTurnsOnWhenGranted() {
        SettingFragment settings = openSettings();
        ((SwitchPreferenceCompat) settings.findPreference("SYNC_GOOGLE_FIT")).setChecked(true);
        // Turning the switch on only asks for permission, so the stored flag stays false until a
        // grant arrives.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("SYNC_GOOGLE_FIT", true));

        // the permission screen covers the main screen, and the permission is granted
        controller.pause().stop();
        // The result arrives with request code 999 and RESULT_OK while the screen is stopped, as
        // it would on returning from the permission screen.
        activity.onActivityResult(999, Activity.RESULT_OK, null);
        controller.restart().resume();
        // The flag is read once the screen is back in front.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("SYNC_GOOGLE_FIT", false));
    }

    @Test
    public void languageChoiceAppliesToTheMainScreenAtOnce() {
        SettingFragment settings = openSettings();
        ((ListPreference) settings.findPreference("ST_LANGUAGE")).setValue("vi_VN");
        // Idling lets the new locale take effect, so the same activity's resources now resolve in
        // Vietnamese.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cài đặt", controller.get().getString(R.string.title_setting));
        // the reminder screen too: its weekday dialog is titled in Vietnamese
        ReminderActivity reminders = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // A reminder screen opened afterwards picks up the same language for the weekday dialog
        // that follows the time picker.
        reminders.findViewById(R.id.btn_add_reminder).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Nhắc nhở", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}
