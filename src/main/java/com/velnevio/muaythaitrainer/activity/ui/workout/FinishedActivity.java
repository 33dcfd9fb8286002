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

import app.data.AppPreferences;
import app.data.LanguageHelper;
import app.data.WorkoutDatabase;
import app.model.Course;
import app.model.Entry;
import app.model.ItemList;
import app.workout.listeners.AfterReSignIn;
import app.workout.listeners.FinishedBannerAdListener;
import app.workout.listeners.FinishedCallback;

import b8.d0_2;
import b8.m0_2;
import b8.q0_2;
import b8.r0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cc.k_2;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.reminder.ReminderActivity;
import com.velnevio.muaythaitrainer.custom.DialogRating;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import i7.d_2;
import i7.f_2;
import i7.i_2;
import i7.j_2;
import i7.l_2;
import i7.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import n8.x_2;
import n8.z;

import u6.c0_2;

import w6.m_2;
import w6.n_2;

@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class FinishedActivity extends AppCompatActivity {
    public static final int ZERO = 0;
    public AppPreferences appPreferences;

    @BindView(R.id.txt_cal_count)
    public TextView txtCalCount;

    @BindView(R.id.txt_exercise_count)
    public TextView txtExerciseCount;

    @BindView(R.id.txt_time_count)
    public TextView txtTimeCount;

    @BindView(R.id.txt_completed)
    public TextView txtCompleted;

    public WorkoutDatabase reminderHelper;

    @BindView(R.id.txt_reminder_set)
    public TextView mReminderSet;

    public ItemList workoutPlan;
    public Entry workoutHistory;
    public MediaPlayer mediaPlayer;

    @BindView(R.id.sw_google_fit)
    public Switch mSWGoogleFit;

    @BindView(R.id.adView)
    public AdView mAdBanner;

    @Override
    public final void attachBaseContext(Context newBase) {
        // A stored language longer than two characters is cut to its first two, so "pt_BR" becomes
        // "pt". An empty or shorter value uses the device language.
        SharedPreferences prefs = newBase.getSharedPreferences(androidx.preference.e_2.a(newBase), Context.MODE_PRIVATE);
        String lang = prefs.getString("ST_LANGUAGE", "");
        lang = !lang.isEmpty() && lang.length() > 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage();
        newBase = LanguageHelper.applyLanguage(newBase, lang);
        super.attachBaseContext(newBase);
    }

    // Writes the finished workout to Google Fit as one session with a single data point. The point
    // spans the workout's start and end and carries the value shown as the calorie count. A point
    // that fails validation is logged and raises IllegalArgumentException before anything is sent.
    public final void saveSessionToGoogleFit() {
        String sessionStartDate = workoutHistory.label;
        // The session name may be at most 100 characters and the description at most 1000.
        n_2.c(sessionStartDate.length() <= 100, "Session name cannot exceed %d characters", 100);
        String sessionDescription = workoutHistory.label;
        n_2.c(sessionDescription.length() <= 1000, "Session description cannot exceed %d characters", 1000);
        String sessionId = "YOGA_WORKOUT_PLAN_" + workoutHistory.startTime;
        boolean hasSessionId = sessionId != null && TextUtils.getTrimmedLength(sessionId) > 0;
        n_2.b(hasSessionId);
        // look up the index of the "yoga" activity, falling back to index 4
        int c = 0;
        // Only the first 124 entries of q0_2.a are searched. The session stores the resulting
        // index, not the name.
        while (true) {
            if (c >= 124) {
                String[] activityNames = q0_2.a;
                c = 4;
                break;
            } else if (q0_2.a[c].equals("yoga")) {
                break;
            } else {
                c++;
            }
        }

        int activityCode = c;
        // An index that is negative or past the end of r0_2.v maps to UNKNOWN.
        r0_2 sessionActivity = r0_2.UNKNOWN;
        if (activityCode >= 0) {
            m0_2 activities = r0_2.v;
            if (activityCode < activities.v) {
                sessionActivity = (r0_2) activities.get(activityCode);
            }
        }
        // A code whose r0_2.s value is in r0_2.w is refused unless it is SLEEP.
        boolean supported = !(r0_2.w.contains(sessionActivity.s) && !sessionActivity.equals(r0_2.SLEEP));
        n_2.c(supported, "Unsupported session activity type %s.", activityCode);
        long startTime = workoutHistory.startTime;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The start must be above 0, while an end of 0 is allowed by these checks. Otherwise the
        // end must be strictly later, so start 1000 and end 1000 fails.
        n_2.l("Start time should be positive.", startTime > 0L);
        long toMillis = timeUnit.toMillis(startTime);
        long endTime = workoutHistory.endTime;
        boolean endPostPositive = endTime >= 0L;
        n_2.l("End time should be positive.", endPostPositive);
        long endMillis = timeUnit.toMillis(endTime);
        boolean startNotNull = toMillis > 0L;
        n_2.l("Start time should be specified.", startNotNull);
        boolean endBeforeStart = endMillis == 0L || endMillis > toMillis;
        n_2.l("End time should be later than start time.", endBeforeStart);
        if (sessionId == null) {
            sessionId = sessionStartDate + toMillis;
        }

        f_2 session = new f_2(toMillis, endMillis, sessionStartDate, sessionId, sessionDescription, activityCode, null, null);
        String deviceId = getPackageName();
        l_2 dataSourceDevice;
        boolean valid = "com.google.android.gms".equals(deviceId);
        if (valid) {
            dataSourceDevice = l_2.t;
        } else {
            dataSourceDevice = new l_2(deviceId);
        }

        DataType dataType = DataType.B;
        String devicePackageName = getApplicationContext().getPackageName();

        l_2 device = "com.google.android.gms".equals(devicePackageName)
                ? l_2.t
                : new l_2(devicePackageName);
        dataSourceDevice = device;
        n_2.l("Must set data type", dataType != null);
        i7.a_2 dataSource = new i7.a_2(dataType, 0, null, dataSourceDevice, "");
        float fValue = workoutHistory.getClampedWeight();
        DataSet dataSet = new DataSet(dataSource);
        DataPoint dataPoint = new DataPoint(dataSet.t);
        long startTimes = workoutHistory.startTime;
        long endTimes = workoutHistory.endTime;
        // Times move from milliseconds to nanoseconds here, so 1,500 ms is stored as 1,500,000,000
        // ns. u holds the start and t the end, as the checks below show.
        dataPoint.u = timeUnit.toNanos(startTimes);
        dataPoint.t = timeUnit.toNanos(endTimes);
        i7.c_2 field = i7.c_2.L;
        i7.g_2 value = dataPoint.E0(field);
        // The field must be in float format (s == 2) before the float value can be written.
        n_2.l("Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.", value.s == 2);
        value.t = true;
        value.u = fValue;
        i7.a_2 source = dataPoint.s;
        n_2.c(source.x.equals(dataSet.t.x), "Conflicting data sources found %s vs %s", source, dataSet.t);

        String name = dataPoint.s.s.s;
        boolean equals = name.equals(name);
        Object[] objArr = new Object[2];
        objArr[0] = dataPoint.s.s;
        objArr[1] = dataPoint.s.s;
        n_2.c(equals, "Conflicting data types found %s vs %s", objArr);
        // The point needs an end above 0 and a start no later than its end; equal times pass.
        boolean valid2 = dataPoint.t > 0L;
        n_2.c(valid2, "Data point does not have the timestamp set: %s", dataPoint);
        boolean valid3 = dataPoint.u <= dataPoint.t;
        n_2.c(valid3, "Data point with start time greater than end time found: %s", dataPoint);
        String name2 = dataPoint.s.s.s;
        int i = r_2.a;
        DataType dataType2;
        switch (name2) {
            case "com.google.activity.exercise":
                dataType2 = DataType.S;
                break;
            case "com.google.activity.summary":
                dataType2 = DataType.V;
                break;
            case "com.google.blood_glucose.summary":
                dataType2 = d_2.k;
                break;
            case "com.google.blood_pressure.summary":
                dataType2 = d_2.j;
                break;
            case "com.google.body.fat.percentage.summary":
                dataType2 = DataType.g0;
                break;
            case "com.google.body.temperature.summary":
                dataType2 = d_2.m;
                break;
            case "com.google.calories.bmr.summary":
                dataType2 = DataType.W;
                break;
            case "com.google.heart_minutes.summary":
                dataType2 = DataType.b0_3;
                break;
            case "com.google.heart_rate.summary":
                dataType2 = DataType.c0;
                break;
            case "com.google.height.summary":
                dataType2 = DataType.i0;
                break;
            case "com.google.nutrition.summary":
                dataType2 = DataType.j0;
                break;
            case "com.google.oxygen_saturation.summary":
                dataType2 = d_2.l;
                break;
            case "com.google.power.summary":
                dataType2 = DataType.e0;
                break;
            case "com.google.speed.summary":
                dataType2 = DataType.f0;
                break;
            case "com.google.weight.summary":
                dataType2 = DataType.h0;
                break;
            case "com.google.activity.samples":
                dataType2 = DataType.p0;
                break;
            case "com.google.internal.active_minutes_combined":
                dataType2 = DataType.y0;
                break;
            case "com.google.internal.custom_heart_rate_zone":
                dataType2 = DataType.x0;
                break;
            case "com.google.internal.custom_max_heart_rate":
                dataType2 = DataType.A0;
                break;
            case "com.google.internal.goal":
                dataType2 = DataType.l0;
                break;
            case "com.google.internal.internal_device_temperature":
                dataType2 = DataType.v0;
                break;
            case "com.google.internal.magnetic_field_presence":
                dataType2 = DataType.C0;
                break;
            case "com.google.internal.met":
                dataType2 = DataType.u0;
                break;
            case "com.google.internal.momentary_stress_algorithm":
                dataType2 = DataType.B0;
                break;
            case "com.google.internal.momentary_stress_algorithm_windows":
                dataType2 = DataType.D0;
                break;
            case "com.google.internal.paced_walking_attributes":
                dataType2 = DataType.s0;
                break;
            case "com.google.internal.sedentary_time":
                dataType2 = DataType.z0;
                break;
            case "com.google.internal.skin_temperature":
                dataType2 = DataType.w0;
                break;
            case "com.google.internal.sleep_attributes":
                dataType2 = DataType.q0;
                break;
            case "com.google.internal.sleep_schedule":
                dataType2 = DataType.r0;
                break;
            case "com.google.activity.segment":
                dataType2 = DataType.z;
                break;
            case "com.google.cycling.pedaling.cadence":
                dataType2 = DataType.M;
                break;
            case "com.google.cycling.pedaling.cumulative":
                dataType2 = DataType.L;
                break;
            case "com.google.cycling.wheel_revolution.cumulative":
                dataType2 = DataType.J;
                break;
            case "com.google.cycling.wheel_revolution.rpm":
                dataType2 = DataType.K;
                break;
            case "com.google.menstruation":
                dataType2 = d_2.g;
                break;
            case "com.google.ovulation_test":
                dataType2 = d_2.h;
                break;
            case "com.google.sleep.segment":
                dataType2 = DataType.A;
                break;
            case "com.google.vaginal_spotting":
                dataType2 = d_2.i;
                break;
            case "com.google.blood_glucose":
                dataType2 = d_2.b;
                break;
            case "com.google.blood_pressure":
                dataType2 = d_2.a;
                break;
            case "com.google.body.fat.percentage":
                dataType2 = DataType.P;
                break;
            case "com.google.body.temperature":
                dataType2 = d_2.d;
                break;
            case "com.google.calories.bmr":
                dataType2 = DataType.C;
                break;
            case "com.google.calories.expended":
                dataType2 = dataType;
                break;
            case "com.google.cervical_mucus":
                dataType2 = d_2.e;
                break;
            case "com.google.cervical_position":
                dataType2 = d_2.f;
                break;
            case "com.google.distance.delta":
                dataType2 = DataType.H;
                break;
            case "com.google.heart_minutes":
                dataType2 = DataType.a0;
                break;
            case "com.google.heart_rate.bpm":
                dataType2 = DataType.E;
                break;
            case "com.google.height":
                dataType2 = DataType.N;
                break;
            case "com.google.hydration":
                dataType2 = DataType.R;
                break;
            case "com.google.location.bounding_box":
                dataType2 = DataType.d0;
                break;
            case "com.google.location.sample":
                dataType2 = DataType.F;
                break;
            case "com.google.location.track":
                dataType2 = DataType.G;
                break;
            case "com.google.nutrition":
                dataType2 = DataType.Q;
                break;
            case "com.google.oxygen_saturation":
                dataType2 = d_2.c;
                break;
            case "com.google.power.sample":
                dataType2 = DataType.D;
                break;
            case "com.google.respiratory_rate":
                dataType2 = DataType.n0;
                break;
            case "com.google.sensor.events":
                dataType2 = DataType.m0;
                break;
            case "com.google.speed":
                dataType2 = DataType.I;
                break;
            case "com.google.step_count.cadence":
                dataType2 = DataType.y;
                break;
            case "com.google.step_count.cumulative":
                dataType2 = DataType.x;
                break;
            case "com.google.step_count.delta":
                dataType2 = DataType.w;
                break;
            case "com.google.weight":
                dataType2 = DataType.O;
                break;
            case "com.google.active_minutes":
                dataType2 = DataType.T;
                break;
            case "com.google.device_on_body":
                dataType2 = DataType.o0;
                break;
            case "com.google.time_zone_change":
                dataType2 = DataType.t0;
                break;
            default:
                dataType2 = null;
                break;
        }

        // validate the data point's fields; check holds the error, or null when valid
        String check;
        // Every path through these labelled blocks leaves check either holding an error message or
        // set to null at the end; nothing after the blocks reads any other state.
        validation:
        {
            allChecked:
            {
                // A type name missing from the switch gives null, so such a point skips all field,
                // range and activity checks.
                if (dataType2 != null) {
                    DataType pointType = dataPoint.s.s;
                    for (int index = 0; index < pointType.t.size(); index++) {
                        String ret = ((i7.c_2) pointType.t.get(index)).s;
                        // An unset field is an error unless the field is marked optional or its
                        // name is listed in j_2.f.
                        if (!dataPoint.L0(index).t) {
                            if (!Boolean.TRUE.equals(((i7.c_2) pointType.t.get(index)).u) && !j_2.f.contains(ret)) {
                                check = String.valueOf(ret).concat(" not set");
                                break validation;
                            }
                        } else {
                            double format = ((i7.c_2) pointType.t.get(index)).t;
                            double value_;
                            // Format 1 is read as an int and format 2 as a float; fields in any
                            // other format are not range-checked.
                            if (format == 1.0D) {
                                value_ = dataPoint.L0(index).E0();
                            } else {
                                if (format != 2.0D) {
                                    continue;
                                }
                                i7.g_2 g = dataPoint.L0(index);
                                n_2.l("Value is not in float format", g.s == 2);
                                value_ = g.u;
                            }
                            j_2 cdp = j_2.g;
                            i_2 range = (i_2) cdp.b.get(ret);
                            if (range != null) {
                                // Both range ends are inclusive, so a value equal to range.a or
                                // range.b passes.
                                boolean inRange = value_ >= range.a && value_ <= range.b;
                                if (!inRange) {
                                    check = "Field out of range";
                                    break validation;
                                }
                            }

                            String typeName = pointType.s;
                            Map cdp_map = (Map) cdp.a.get(typeName);
                            i_2 rate = null;
                            if (cdp_map != null) {
                                rate = (i_2) cdp_map.get(ret);
                            }

                            if (rate != null) {
                                TimeUnit nanos = TimeUnit.NANOSECONDS;
                                // A rate bound is checked against the value per nanosecond of the
                                // interval. For example, 300 over 60 s (60,000,000,000 ns) gives
                                // 0.000000005. A zero-length interval passes only with a value of
                                // 0, and that break skips every remaining field and the segment
                                // check.
                                long interval = nanos.convert(dataPoint.t, nanos) - nanos.convert(dataPoint.u, nanos);
                                if (interval == 0L) {
                                    if (value_ == 0.0D) {
                                        break allChecked;
                                    }
                                } else {
                                    double v = value_ / interval;
                                    if (v >= rate.a && v <= rate.b) {
                                        continue;
                                    }
                                }
                                check = "DataPoint out of range";
                                break validation;
                            }
                        }
                    }
                    if ("com.google.activity.segment".equals(dataPoint.s.s.s)) {
                        i7.g_2 activityValue = dataPoint.E0(i7.c_2.v);
                        if (activityValue == null) {
                            check = "activity is not set";
                            break validation;
                        }
                        int activity = activityValue.E0();
                        r0_2 segmentActivity = r0_2.UNKNOWN;
                        if (activity >= 0) {
                            m0_2 activities = r0_2.v;
                            if (activity < activities.v) {
                                segmentActivity = (r0_2) activities.get(activity);
                            }
                        }
                        if (r0_2.w.contains(segmentActivity.s)) {
                            check = "Sleep types are not a valid activity for com.google.activity.segment";
                            break validation;
                        }
                    }
                }
            }
            check = null;
        }

        if (check != null) {
            String invalidDataPoint = "Invalid data point: " + dataPoint;
            Log.w("Fitness", invalidDataPoint);
            throw new IllegalArgumentException(check);
        } else {
            // The point's own source is recorded on the data set only once, preferring w over s
            // when w is set.
            dataSet.u.add(dataPoint);
            i7.a_2 originalSource = dataPoint.w;
            i7.a_2 declaredSource = originalSource != null ? originalSource : dataPoint.s;
            if (declaredSource != null && !dataSet.v.contains(declaredSource)) {
                dataSet.v.add(declaredSource);
            }

            j7.a_2.a_3 builder = new j7.a_2.a_3();
            builder.a = session;
            i7.a_2 currentDataSource = dataSet.t;
            // Each data source may be added to the builder only once; a second data set from the
            // same source throws.
            boolean hasDataset = builder.d.contains(currentDataSource);
            Object[] values = new Object[1];
            values[0] = currentDataSource;
            if (hasDataset) {
                throw new IllegalStateException(String.format("Data set for this data source %s is already added.", values));
            }
            boolean empty = Collections.unmodifiableList(dataSet.u).isEmpty();
            // An empty data set is refused, so the point must be added before this check.
            n_2.a("No data points specified in the input data set.", !empty);
            builder.d.add(currentDataSource);
            builder.b.add(dataSet);
            n_2.l("Must specify a valid session.", builder.a != null);
            f_2 builderSession = builder.a;
            // A session whose end is 0 counts as still running and is refused here, even though
            // the earlier check let an end of 0 through.
            boolean validNotNull = timeUnit.convert(builderSession.t, timeUnit) != 0L;
            n_2.l("Must specify a valid end time, cannot insert a continuing session.", validNotNull);
            Iterator iterator = builder.b.iterator();
            while (iterator.hasNext()) {
                for (Iterator datapointIterator = Collections.unmodifiableList(((DataSet) iterator.next()).u).iterator(); datapointIterator.hasNext();) {
                    DataPoint datapointToRegister = (DataPoint) datapointIterator.next();
                    builder.b(datapointToRegister);
                    builder.a(datapointToRegister);
                }
            }
            for (DataPoint datapointToRegister : (ArrayList<DataPoint>) builder.c) {
                builder.b(datapointToRegister);
                builder.a(datapointToRegister);
            }

            j7.a_2 request = new j7.a_2(builder.a, (List) builder.b, (List) builder.c, (d0_2) null);

            // insert the session for the signed-in account
            GoogleSignInAccount sign = k_2.i(this);
            int apiFlag = h7.a_2.a;
            n_2.j(sign);
            c0_2 client = new h7.c_2(this, new h7.e_2(this, sign)).h;
            b8.c0_2 insertCall = new b8.c0_2(client, request);
            client.a(insertCall);
            z result = m_2.a(insertCall);
            FinishedCallback insertDataCallback = new FinishedCallback();
            x_2 executor = n8.k_2.a;
            result.f(executor, insertDataCallback);
            result.e(executor, new AfterReSignIn());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        // Shows the up arrow; onOptionsItemSelected finishes the screen when it is pressed.
        getSupportActionBar().m(true);

        appPreferences = new AppPreferences(this);
        // The switch starts from the stored sync flag, which defaults to off.
        mSWGoogleFit.setChecked(appPreferences.prefs.getBoolean("SYNC_GOOGLE_FIT", false));

        Bundle bundle = getIntent().getExtras();

        int currentValue = FitnessApplication.curValue;

        reminderHelper = ((FitnessApplication) getApplicationContext()).analytics;
        // Without extras the summary views keep their layout text and no sync is attempted.
        if (bundle != null) {
            workoutPlan = bundle.getParcelable("PLAN_OBJECT");
            Course workout = bundle.getParcelable("PLAN");
            workoutHistory = bundle.getParcelable("HISTORY");

            mReminderSet.setText(reminderHelper.getReminderTimesText());

            if (workoutHistory != null) {
                // String.format without a locale uses the default one, so the decimal separator
                // follows the device.
                txtCalCount.setText(String.format("%.1f", workoutHistory.getClampedWeight()));
                txtCompleted.setText(workoutPlan.title + " " + getString(R.string.txt_completed));
                txtExerciseCount.setText(new StringBuilder().append("").append(workoutPlan.items.size()).toString());

                // 754,321 ms gives 754 s, which shows as "12:34". Minutes are padded with a space
                // to width 2, so 307 s shows as " 5:07".
                int duration = (int) ((workoutHistory.endTime - workoutHistory.startTime) / 1000L);
                int minutes = duration / 60;
                int seconds = duration % 60;
                txtTimeCount.setText(String.format("%2d:%02d", minutes, seconds));
            }

            // Sync runs only when the flag is on and permission is already granted. Otherwise the
            // flag is cleared and permission is requested with code 999, and onActivityResult
            // restores the flag on success. Keep these options the same as in onCheckedChanged.
            if (appPreferences.prefs.getBoolean("SYNC_GOOGLE_FIT", false)) {
                h7.b_2.a_2 builder = new h7.b_2.a_2();
                builder.a(DataType.z, 1);
                builder.a(DataType.z, ZERO);
                builder.a(DataType.B, 1);
                h7.b_2 fitnessOptions = new h7.b_2(builder);

                GoogleSignInAccount sign = k_2.i(this);
                boolean result = k_2.j(sign, fitnessOptions);
                if (!result) {
                    appPreferences.setSyncGoogleFit(false);
                    k_2.m(this, 999, k_2.i(this), fitnessOptions);
                } else {
                    saveSessionToGoogleFit();
                }
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // The cheer plays unless MUSIC_ON has been stored as false.
        if (appPreferences.prefs.getBoolean("MUSIC_ON", true)) {
            mediaPlayer = MediaPlayer.create(this, R.raw.cheer);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        }

        if (!appPreferences.prefs.getBoolean("IS_RATED", false) && appPreferences.prefs.getBoolean("IS_SHOW_RATE", false)) {
            // With IS_RATED false and IS_SHOW_RATE true, the prompt appears when the open count is
            // 1, 4, 7 and so on.
            if ((appPreferences.getOpenCount() % 3) == 1) {
                DialogRating dialog = new DialogRating();
                dialog.C0(getSupportFragmentManager(), "rate");
            }
        }

        mAdBanner = findViewById(R.id.adView);
        // The banner stays hidden unless ads are enabled and isSplashOk() returns true; only then
        // is an ad requested.
        mAdBanner.setVisibility(View.GONE);
        if (appPreferences.shouldShowAds() && appPreferences.isSplashOk()) {
            t5.e_2.a_2 frequencyBuilder = new t5.e_2.a_2();
            t5.e_2 request = new t5.e_2(frequencyBuilder);
            mAdBanner.a(request);
            mAdBanner.setAdListener(new FinishedBannerAdListener(this));
        }
    }

    @OnCheckedChanged({R.id.sw_google_fit})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_google_fit:
                // Turning the switch on only asks for permission when it is missing. Turning it
                // off clears the stored flag.
                if (isChecked) {
                    h7.b_2.a_2 builder = new h7.b_2.a_2();
                    builder.a(DataType.z, 1);
                    builder.a(DataType.z, ZERO);
                    builder.a(DataType.B, 1);
                    h7.b_2 fitnessOptions = new h7.b_2(builder);

                    GoogleSignInAccount sign = k_2.i(this);

                    boolean result = k_2.j(sign, fitnessOptions);
                    if (!result) {
                        appPreferences.setSyncGoogleFit(false);
                        k_2.m(this, 999, k_2.i(this), fitnessOptions);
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
                // A failure to start the share chooser is only printed, and the screen stays open.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    String app_link = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, app_link);

                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.txt_edit_reminder:
                Intent intent = new Intent(this, ReminderActivity.class);
                startActivity(intent);
                break;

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
        // 999 must match the request code passed to k_2.m, and -1 is RESULT_OK. setChecked fires
        // onCheckedChanged whenever the switch state actually changes.
        if (requestCode == 999) {
            if (resultCode == -1) {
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
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
