/*
 * Shows the summary screen after a workout and acts on its result. onCreate reads the plan and
 * history from the launching intent, fills in the calorie, exercise-count and time counters, and
 * may play a cheer sound, offer a rating dialog and load a banner ad. When the stored sync flag is
 * on and the signed-in account already has the needed permissions, the workout is written as a
 * session with its calories; otherwise permission is requested. onActivityResult then finishes or
 * cancels that request, and the switch handler keeps the stored flag in step with the switch.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import app.data.AppPreferences;
import app.data.LanguageHelper;
import app.data.WorkoutDatabase;
import app.model.Course;
import app.model.Entry;
import app.model.ItemList;
import app.workout.listeners.SegmentInsertFailureListener;
import app.workout.listeners.FinishedBannerAdListener;
import app.workout.listeners.SegmentInsertSuccessListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.reminder.ReminderActivity;
import com.velnevio.muaythaitrainer.custom.DialogRating;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;


@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class FinishedActivity extends AppCompatActivity {
    public static final int ZERO = 0;
    // Created in onCreate; the switch, click and result handlers read it, so they rely on onCreate
    // having run first.
    public AppPreferences appPreferences;

    @BindView(R.id.txt_kcal_count)
    public TextView txtCalCount;

    @BindView(R.id.txt_exercise_count)
    public TextView txtExerciseCount;

    @BindView(R.id.txt_time_count)
    public TextView txtTimeCount;

    @BindView(R.id.tv_completed)
    public TextView txtCompleted;

    public WorkoutDatabase workoutDatabase;

    @BindView(R.id.txt_reminder_set)
    public TextView mReminderSet;

    public ItemList workoutPlan;
    // Source of the name, start and end times and calories for both the counters and the saved
    // session; it stays null when the intent has no "HISTORY" extra.
    public Entry workoutHistory;
    public MediaPlayer mediaPlayer;

    @BindView(R.id.sw_google_fit)
    public Switch mSWGoogleFit;

    @BindView(R.id.adView)
    public AdView mAdBanner;

    @Override
    public final void attachBaseContext(Context newBase) {
        // A stored language longer than two characters is cut to its first two, so "pt_BR" becomes
        // "pt". An empty value uses the device language.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString("ST_LANGUAGE", "");
        lang = lang.length() > 2 ? lang.substring(0, 2) : lang.isEmpty() ? Locale.getDefault().getLanguage() : lang;
        newBase = LanguageHelper.applyLanguage(newBase, lang);
        super.attachBaseContext(newBase);
    }

    // Needs workoutHistory to be non-null, since every value in the request comes from it. The
    // identifier is built from the start time alone, so a workout starting at 5000 gets
    // "YOGA_WORKOUT_PLAN_5000" each time it is saved.
    public final void saveSessionToGoogleFit() {
        String sessionName = workoutHistory.name;
        String sessionDescription = workoutHistory.name;
        String sessionId = "YOGA_WORKOUT_PLAN_" + workoutHistory.startTime;
        long startTime = workoutHistory.startTime;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long endTime = workoutHistory.endTime;
        Session session = new Session.Builder().setName(sessionName).setDescription(sessionDescription)
                .setIdentifier(sessionId).setActivity(FitnessActivities.YOGA)
                .setStartTime(startTime, timeUnit).setEndTime(endTime, timeUnit).build();
        // A raw calories source tied to this app's package; the data set carries one point
        // covering the whole session with the calorie total.
        DataType dataType = DataType.TYPE_CALORIES_EXPENDED;
        DataSource dataSource = new DataSource.Builder().setAppPackageName(this).setDataType(dataType)
                .setType(DataSource.TYPE_RAW).build();
        float calories = workoutHistory.getClampedCalories();
        DataSet dataSet = DataSet.create(dataSource);
        DataPoint dataPoint = dataSet.createDataPoint().setTimeInterval(startTime, endTime, timeUnit);
        dataPoint.getValue(Field.FIELD_CALORIES).setFloat(calories);
        dataSet.add(dataPoint);
        SessionInsertRequest request = new SessionInsertRequest.Builder().setSession(session).addDataSet(dataSet).build();

        // insert the session for the signed-in account
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // The insert is asynchronous: this method returns at once and the listeners handle the
        // outcome, so nothing on screen waits for it.
        Fitness.getSessionsClient(this, account).insertSession(request)
                .addOnSuccessListener(new SegmentInsertSuccessListener())
                .addOnFailureListener(new SegmentInsertFailureListener());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished);
        // bind runs before setChecked below, so restoring a stored true flag can already fire
        // onCheckedChanged and its permission check while the activity is still being created.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so the action bar returned here is
        // the toolbar and the up arrow it shows leads to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appPreferences = new AppPreferences(this);
        mSWGoogleFit.setChecked(appPreferences.prefs.getBoolean("SYNC_GOOGLE_FIT", false));

        Bundle bundle = getIntent().getExtras();

        // The cast requires the application class to be FitnessApplication; the shared database
        // supplies the reminder text shown on this screen.
        workoutDatabase = ((FitnessApplication) getApplicationContext()).workoutDatabase;
        // Without extras nothing is read, so the counters and reminder text keep their layout
        // defaults and no sync is attempted.
        if (bundle != null) {
            workoutPlan = bundle.getParcelable("PLAN_OBJECT");
            Course workout = bundle.getParcelable("PLAN");
            workoutHistory = bundle.getParcelable("HISTORY");

            mReminderSet.setText(workoutDatabase.getReminderTimesText());

            if (workoutHistory != null) {
                // The calories are a whole number.
                txtCalCount.setText(String.format("%d", workoutHistory.getClampedCalories()));
                txtCompleted.setText(workoutPlan.title + " " + getString(R.string.txt_completed));
                txtExerciseCount.setText(new StringBuilder().append("").append(workoutPlan.items.size()).toString());

                // Integer division drops the milliseconds: an end 125400 ms after the start gives
                // 125 s, that is 2 minutes and 5 seconds, shown as " 2:05" because %2d pads the
                // minutes to two places.
                int duration = (int) ((workoutHistory.endTime - workoutHistory.startTime) / 1000L);
                int minutes = duration / 60;
                int seconds = duration % 60;
                txtTimeCount.setText(String.format("%2d:%02d", minutes, seconds));
            }

            // The permission set built here must match the one in onCheckedChanged, since both are
            // checked against the same account.
            if (appPreferences.prefs.getBoolean("SYNC_GOOGLE_FIT", false)) {
                FitnessOptions.Builder builder = FitnessOptions.builder();
                builder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE);
                builder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ);
                builder.addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE);
                FitnessOptions fitnessOptions = builder.build();

                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
                boolean result = GoogleSignIn.hasPermissions(account, fitnessOptions);
                // The flag is cleared before asking so that it stays off if the request is never
                // answered; onActivityResult sets it back on and saves the session when permission
                // is granted.
                if (!result) {
                    appPreferences.setSyncGoogleFit(false);
                    GoogleSignIn.requestPermissions(this, 999, GoogleSignIn.getLastSignedInAccount(this), fitnessOptions);
                } else {
                    saveSessionToGoogleFit();
                }
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // The sound plays unless the user has stored MUSIC_ON as false, and it is started once
        // without looping.
        if (appPreferences.prefs.getBoolean("MUSIC_ON", true)) {
            mediaPlayer = MediaPlayer.create(this, R.raw.cheer);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        }

        // The dialog appears only when rating is enabled and not yet done, and only on open counts
        // that leave remainder 1 when divided by 3: 1, 4, 7 and so on.
        if (!appPreferences.prefs.getBoolean("IS_RATED", false) && appPreferences.prefs.getBoolean("IS_SHOW_RATE", false)) {
            if ((appPreferences.getOpenCount() % 3) == 1) {
                DialogRating dialog = new DialogRating();
                dialog.show(getSupportFragmentManager(), "rate");
            }
        }

        mAdBanner = findViewById(R.id.adView);
        // The banner starts hidden and a request is made only when both preference checks pass;
        // the listener receives this activity, so any later change to the banner goes through it.
        mAdBanner.setVisibility(View.GONE);
        if (appPreferences.shouldShowAds() && appPreferences.isSplashOk()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = requestBuilder.build();
            mAdBanner.loadAd(request);
            mAdBanner.setAdListener(new FinishedBannerAdListener(this));
        }
    }

    // Runs on every state change of the switch, whether from the user or from setChecked calls in
    // onCreate and onActivityResult.
    @OnCheckedChanged({R.id.sw_google_fit})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_google_fit:
                // Turning the switch on asks for permission when it is missing and otherwise stores
                // the flag. Turning it off clears the stored flag.
                if (isChecked) {
                    FitnessOptions.Builder builder = FitnessOptions.builder();
                    builder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE);
                    builder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ);
                    builder.addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE);
                    FitnessOptions fitnessOptions = builder.build();

                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

                    boolean result = GoogleSignIn.hasPermissions(account, fitnessOptions);
                    if (!result) {
                        appPreferences.setSyncGoogleFit(false);
                        // The answer comes back to onActivityResult under the same request code,
                        // which updates the flag and the switch.
                        GoogleSignIn.requestPermissions(this, 999, GoogleSignIn.getLastSignedInAccount(this), fitnessOptions);
                    } else {
                        appPreferences.setSyncGoogleFit(true);
                    }

                } else {
                    appPreferences.setSyncGoogleFit(false);
                }
                break;
        }
    }

    @OnClick({R.id.btn_finish, R.id.txt_feedback, R.id.btn_share, R.id.txt_edit_reminder})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_finish:
                finish();
                break;

            case R.id.btn_share:
                // Any exception from building or launching the share chooser is caught and
                // printed, so the screen stays open.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, appLink);

                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.txt_edit_reminder:
                Intent intent = new Intent(this, ReminderActivity.class);
                startActivity(intent);
                break;

            // The subject and an empty body are set as extras before the mail chooser opens; this
            // branch has no try block, unlike the share branch.
            case R.id.txt_feedback:
                Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
                feedbackIntent.setData(Uri.parse("mailto: support@mail.example"));
                feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "[Feedback] Muay Thai Trainer");
                feedbackIntent.putExtra(Intent.EXTRA_TEXT, "");

                startActivity(Intent.createChooser(feedbackIntent, "Send Email"));
                break;
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The copy takes every setting of the base context, such as the language applied in
        // attachBaseContext, and keeps only the uiMode asked for, so the override cannot reset the
        // language. A null override is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 must match the request code passed to requestPermissions, and -1 is RESULT_OK. setChecked fires
        // onCheckedChanged whenever the switch state actually changes.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                appPreferences.setSyncGoogleFit(true);
                mSWGoogleFit.setChecked(true);
                saveSessionToGoogleFit();
            } else {
                appPreferences.setSyncGoogleFit(false);
                mSWGoogleFit.setChecked(false);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen the same way the finish button does, returning to
        // whatever is below it in the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Adds nothing to the superclass behaviour; the sound, the ad and the sync all start in
    // onCreate.
    @Override
    public final void onResume() {
        super.onResume();
    }
}
