/*
 * Walks the five-step first-run wizard the way a user would: choosing a gender, turning number
 * pickers, dragging the weight and height rulers and pressing Next. The helpers find each
 * ViewPager page by the tag its pager adapter gives it. They also fire the picker listener that
 * setValue alone does not call, and turn a wanted ruler change into touch events. The first test
 * follows a denied notification request through to the saved preferences, the daily alarm and the
 * main screen. The second test checks the defaults and Back with the permission already granted.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.FirstSetupActivity;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.content.GenderSetupFragment;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.content.ReminderSetupFragment;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.content.UserInfoFragment;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.content.YearOldSetupFragment;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FirstSetupTest extends AppTest {
    /**
     * The Robolectric application's default preferences, where each wizard page writes its answer.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FirstSetupActivity activity, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so a page
        // can be fetched once the pager has created it. The cast is unchecked, so a wrong type
        // fails at the caller's assignment.
        return (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpSetup + ":" + position);
    }

    private static void next(FirstSetupActivity activity) {
        // The idle lets the page change and any posted work finish before the next assertion.
        activity.findViewById(R.id.btnNext).performClick();
        idle();
    }

    /** The user turns the picker: the value changes and the picker reports it. */
    private static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        // NumberPicker.setValue does not call the value-change listener, so the test calls the
        // shadow's listener itself with the old and new values.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** Drags the ruler so that the value under its mark grows by units (0.1 a tick, 8 dp apart). */
    private static void drag(View ruler, float units) {
        // Ticks are 0.1 apart and 8 dp wide. A change of 25 units is 250 ticks, or 2000 dp, which
        // is multiplied by density to get pixels. The sign is negative because dragging left
        // brings larger values under the mark.
        float dx = -units / 0.1f * 8f * ruler.getResources().getDisplayMetrics().density;
        // Down, move and up at the same y give the ruler one complete drag starting from x = 1000.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1000 + dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1000 + dx, 10, 0));
    }

    /** The stand-in keeps its defaults for the whole process: leave none behind. */
    @After
    public void clearRemoteDefaults() {
        // Replacing the defaults with an empty map drops the native_setup flag that the second
        // test sets.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    @Test
    public void wizardStoresWhatWasSetSchedulesTheReminderAndOpensTheMainScreen() {
        FirstSetupActivity activity = Robolectric.buildActivity(FirstSetupActivity.class, new Intent()).setup().get();
        idle();
        assertEquals("Step 1/5", activity.tvStepUserSetup.getText().toString());
        // The pager does not handle touch, so steps change only through Next and Back.
        assertFalse(activity.vpSetup.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        GenderSetupFragment gender = page(activity, 0);
        gender.mFemale.performClick();
        idle();
        assertEquals("1", prefs.getString("USER_GENDER", null));
        next(activity);
        assertEquals("Step 2/5", activity.tvStepUserSetup.getText().toString());

        YearOldSetupFragment age = page(activity, 1);
        assertEquals(20, age.npkAge.getValue());
        pick(age.npkAge, 33);
        assertEquals(33, prefs.getInt("USER_AGE", 0));
        next(activity);

        UserInfoFragment info = page(activity, 2);
        drag(info.mRuleWeight, 25f);
        // From the default of 65 kg, a 25-unit drag gives 90.0, which is shown with a leading
        // space.
        assertEquals(" 90.0", info.mUserWeight.getText().toString());
        // Clicking rdLb1 checks rdLb and switches the ruler to pounds; 90 kg is about 198.4 lb.
        info.rdLb1.performClick();
        idle();
        assertTrue(info.rdLb.isChecked());
        assertEquals(198.4f, info.mRuleWeight.getCurrentValue(), 0.01f);
        info.rdKg.performClick();
        idle();
        // Back in kg the weight is what it was, not the 180 a weight over 80 kg used to become.
        assertEquals(90f, info.mRuleWeight.getCurrentValue(), 0.01f);
        // In pounds the height ruler reads feet: the default 175 cm is 175 / 30.48, about 5.74,
        // which shows as 5.7.
        info.rdLb.performClick();
        idle();
        assertEquals(5.7f, info.mRuleHeight.getCurrentValue(), 0.01f);
        drag(info.mRuleHeight, 0.3f);
        assertEquals(" 6.0", info.mUserHeight.getText().toString());
        next(activity);
        // Weight is stored in kg and height in cm whatever unit is shown, so 6.0 ft times 30.48
        // gives 182.88 cm.
        assertEquals(90f, prefs.getFloat("CURRENT_WEIGHT", 0), 0.05f);
        assertEquals(6.0f * 30.48f, prefs.getFloat("CURRENT_HEIGHT", 0), 0.05f);

        next(activity);
        assertEquals("Step 5/5", activity.tvStepUserSetup.getText().toString());
        ReminderSetupFragment reminder = page(activity, 4);
        assertEquals(20, reminder.npkHour.getValue());
        // The reminder time picked here, 07:05, is stored as text and also sets the alarm checked
        // below.
        pick(reminder.npkHour, 7);
        pick(reminder.npkMinute, 5);

        // Android 13+: the last Next asks for the notification permission and waits for the answer.
        next(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // A denied answer still ends the wizard; the flag, reminder time, alarm and main screen
        // below all follow from it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertFalse(prefs.getBoolean("IS_FIRST_OPEN", true));
        assertEquals("07:05", prefs.getString("TIME_REMIND_DAILY", null));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm repeats every day at the picked 07:05, read through a Calendar in the default
        // time zone.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(YogaActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        YogaActivity home = Robolectric.buildActivity(YogaActivity.class, main).setup().get();
        assertEquals(R.id.nav_home, home.navController.getCurrentDestination().getId());
    }

    @Test
    public void withNotificationsAllowedTheDefaultsAreSavedAndBackGoesOneStep() {
        // Because the permission is already granted, the last Next requests nothing, as checked
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs.edit().putBoolean("OK_SPLASH", true).commit();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("native_setup", "true"));
        FirstSetupActivity activity = Robolectric.buildActivity(FirstSetupActivity.class, new Intent()).setup().get();
        idle();
        // The setup's native ad gets no fill: its frame and shimmer go away.
        assertEquals(View.GONE, activity.layoutAdNative.getVisibility());
        assertEquals(View.GONE, activity.shimmerFrameLayout.getVisibility());
        next(activity);
        // Back from step 2 returns to step 1 instead of leaving the wizard.
        activity.onBackPressed();
        assertEquals(0, activity.vpSetup.getCurrentItem());
        assertEquals("Step 1/5", activity.tvStepUserSetup.getText().toString());
        // Five Nexts from step 1 pass every page and finish, so every default is saved untouched:
        // 65 kg, 175 cm and 20:00.
        for (int i = 0; i < 5; i++) {
            next(activity);
        }
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(65f, prefs.getFloat("CURRENT_WEIGHT", 0), 0.01f);
        assertEquals(175f, prefs.getFloat("CURRENT_HEIGHT", 0), 0.01f);
        assertEquals("20:00", prefs.getString("TIME_REMIND_DAILY", null));
        assertEquals(YogaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
