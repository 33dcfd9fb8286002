/*
 * Runs a five-step first-launch setup in a pager. goNext advances a step at a time and saves
 * weight and height when leaving step 2. After the last step, on Android 13 and later, it first
 * requests the notification permission. Either directly or from the permission result,
 * finishSetupWithAd shows a loaded interstitial and then calls completeSetup. completeSetup stores
 * the reminder time, schedules the daily alarm and opens YogaActivity. onBackPressed steps back
 * through the same currentStep counter. The stored language is applied in attachBaseContext, and a
 * native ad loads only when preferences and a remote config flag allow it.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import android.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.content.GenderSetupFragment;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.content.ReminderSetupFragment;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.content.UserInfoFragment;
import com.velnevio.muaythaitrainer.activity.ui.firstsetup.content.YearOldSetupFragment;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.velnevio.muaythaitrainer.custom.CustomViewPager;
import com.velnevio.muaythaitrainer.receiver.AlarmReceiver;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.make.dots.dotsindicator.DotsIndicator;

import app.ads.AdManager;
import callbacks.AdCallback;
import app.data.AppPreferences;
import app.data.LanguageHelper;

import java.util.Locale;

import setup.SetupAdCallback;
import app.viewmodel.UnitViewModel;
import steps.StepFourSetupFragment;

public class FirstSetupActivity extends AppCompatActivity {
    /**
     * These fields are assigned by FirstSetupActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.vpSetup)
    public CustomViewPager vpSetup;
    @BindView(R.id.dotsIndicator)
    public DotsIndicator dotsIndicator;

    /**
     * Step count.
     */
    @BindView(R.id.tvSetupStep)
    public TextView tvStepUserSetup;

    /**
     * Container for the native ad.
     */
    @BindView(R.id.layoutAdNative)
    public FrameLayout layoutAdNative;

    @BindView(R.id.shimmer_container_native)
    public ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Scoped to this activity through ViewModelProvider. goNext reads its metric flag, weight and
     * height, and completeSetup reads its reminder hour and minute.
     */
    public UnitViewModel unitViewModel;

    // AppPreferences.
    public AppPreferences preferences;

    /**
     * The annotation names no view id; the Next button is actually wired to this method by
     * FirstSetupActivity_ViewBinding through GoNextClickListener.
     */
    @OnClick
    @SuppressLint({"DefaultLocale"})
    public void goNext() {

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        analytics.logEvent("click_next_scr_setup", bundle);

        // Any step before the last one (index 4) only advances. On the last step, control falls
        // through to the permission check and finishing.
        if (currentStep < TOTAL_STEPS - 1) {
            // Save height and weight
            if (currentStep == 2) {
                // Weight is stored in kilograms. When metric is false, the value is divided by
                // 2.2046225, so 154 becomes about 69.85. Height is stored in centimetres; when not
                // metric it is multiplied by 30.48, so 5.5 becomes 167.64.
                preferences.editor.putFloat("CURRENT_WEIGHT",
                        unitViewModel.metric ? unitViewModel.weightKg : unitViewModel.weightKg / 2.2046225F);
                preferences.editor.commit();
                preferences.editor.putFloat("CURRENT_HEIGHT",
                        unitViewModel.metric ? unitViewModel.heightCm : unitViewModel.heightCm * 30.48F);
                preferences.editor.commit();
            }
            currentStep++;
            // Shows one-based progress against the page count, so moving from step 0 to 1 shows
            // "<txt_step> 2/5".
            tvStepUserSetup.setText(
                getString(R.string.txt_step) + " "
                    + (currentStep + 1) + "/" + pagerAdapter.getCount()
            );

            vpSetup.setCurrentItem(currentStep);
            return;
        }

        // Only on API 33 and later, and only while the permission is missing, does finishing wait
        // for the permission dialog. It resumes in onRequestPermissionsResult; otherwise it goes
        // straight to finishSetupWithAd.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                FirstSetupActivity.this,
                new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                REQUEST_CODE_NOTIFICATION
            );
            return;
        }

        finishSetupWithAd();
    }

    public void completeSetup() {
        // First open app.
        preferences.editor.putBoolean("IS_FIRST_OPEN", false);
        preferences.editor.commit();
        // Save time remain.
        final String time = String.format("%02d:%02d", unitViewModel.remindHour, unitViewModel.remindMinute);
        preferences.editor.putString("TIME_REMIND_DAILY", time);
        preferences.editor.commit();
        AlarmReceiver.scheduleDailyReminder(this, time);
        // Go to main screen
        startActivity(new Intent(this, YogaActivity.class));
        // Finishing removes setup from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    /**
     * Tracks the pager page index and is changed only by goNext and onBackPressed, which move the
     * pager to match.
     */
    public int currentStep = INITIAL_STEP;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Opening the default preferences file by name in private mode reads the same ST_LANGUAGE
        // value as elsewhere. An empty value falls back to the device language, and a longer value
        // keeps its first two characters.
        SharedPreferences prefs = newBase.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(newBase), Context.MODE_PRIVATE);
        String language = prefs.getString("ST_LANGUAGE", "");
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        } else if (language.length() > 2) {
            language = language.substring(0, 2);
        }
        super.attachBaseContext(LanguageHelper.applyLanguage(newBase, language));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_setup);
        // The ViewModel is obtained before the views are bound and the pager fragments are
        // created.
        unitViewModel = new ViewModelProvider(this).get(UnitViewModel.class);

        ButterKnife.bind(this);

        preferences = new AppPreferences(this);
        // Pager Adapter
        pagerAdapter = new SetupPagerAdapter(this.getSupportFragmentManager());
        vpSetup.setAdapter(pagerAdapter);
        dotsIndicator.setViewPager(vpSetup);

        // Layout Ad Native here.
        if (preferences.shouldShowAds() && preferences.isSplashOk() && FirebaseRemoteConfig.getInstance().getBoolean("native_setup")) {
            FitnessApplication app = (FitnessApplication) getApplicationContext();
            app.sessionManager.nativeAdLoader.loadNativeAdShort(this, new SetupAdCallback(0, this));
        } else {
            layoutAdNative.setVisibility(View.GONE);
        }
    }

    /** Shows the interstitial if it has loaded, then completes setup. */
    public void finishSetupWithAd() {
        // Without a loaded interstitial, setup completes at once; with one, completion waits for
        // the ad's onAdFinished callback.
        if (AdManager.getInstance().hasLoadedInterstitial()) {
            AdManager.getInstance().showInterstitial(FirstSetupActivity.this, new AdCallback() {
                @Override
                public void onAdFinished() {
                    completeSetup();
                }
            });
        } else {
            completeSetup();
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves one step at a time down to the first step, and only there does it fall back
        // to the default back behaviour.
        if (currentStep > INITIAL_STEP) {
            currentStep--;
            tvStepUserSetup.setText(getString(R.string.txt_step) + " " + (currentStep + 1) + "/" + pagerAdapter.getCount());
            vpSetup.setCurrentItem(currentStep);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Setup continues whether the permission was granted or denied; the result is only logged.
        if (requestCode == REQUEST_CODE_NOTIFICATION) {
            Log.d("FirstSetupActivity", grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    ? "onRequestPermissionsResult PERMISSION_GRANTED"
                    : "onRequestPermissionsResult PERMISSION_DENIED");

            finishSetupWithAd();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Immersive sticky mode with hidden navigation is reapplied every time the window
            // regains focus.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    /**
     * TOTAL_STEPS and the 5 returned by getCount() must stay equal. goNext compares against the first and
     * shows the second as the step count.
     */
    public static final int INITIAL_STEP = 0;

    /**
     * Total number of steps. The last step is the reminder (see ReminderSetupFragment).
     */
    private static final int TOTAL_STEPS = 5;


    public SetupPagerAdapter pagerAdapter;


    /**
     * Positions 0 to 3 map to fixed fragments; any other position, including the last one, 4,
     * returns ReminderSetupFragment.
     */
    public final class SetupPagerAdapter extends FragmentPagerAdapter {

        public SetupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new GenderSetupFragment();
                case 1:
                    return new YearOldSetupFragment();
                case 2:
                    return new UserInfoFragment();
                case 3:
                    return new StepFourSetupFragment();
                default:
                    return new ReminderSetupFragment();
            }
        }
    }

    // Request code for the notification permission.
    private static final int REQUEST_CODE_NOTIFICATION = 1111;

}
