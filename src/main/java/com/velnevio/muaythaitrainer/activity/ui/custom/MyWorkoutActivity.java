/*
 * Lists the user's custom workouts in a one-column list with a banner ad, and offers a dialog for
 * creating a new one from a name and a day count. The language is applied in attachBaseContext
 * before anything else. onCreate binds the views, loads an ad when both preference checks pass,
 * then calls loadWorkouts. loadWorkouts fills a new adapter from the application-wide workout
 * database and hides the banner while the list is empty. onResume repeats loadWorkouts once
 * whenever pendingRefresh has been set.
 */
package com.velnevio.muaythaitrainer.activity.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.FitnessApplication;
import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.common.adapter.MyWorkoutAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

import app.custom.CreateWorkoutDialogListener;
import app.custom.MyWorkoutAdListener;
import app.data.AppPreferences;
import app.data.DataLoader;
import app.data.LanguageHelper;
import app.data.WorkoutDatabase;
import app.helper.WorkoutHelper;

/**
 * Serves as the adapter's listener, so MyWorkoutAdapter callbacks arrive here; the lint
 * suppression covers the R.id constants used in the binding annotations.
 */
@SuppressLint("NonConstantResourceId")
public class MyWorkoutActivity extends AppCompatActivity implements MyWorkoutAdapter.MyWorkoutAdapterListener {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.rc_my_workout) public RecyclerView mRcWorkout;
    @BindView(R.id.adView) public AdView mAdBanner;
    /**
     * Taken from the application object, so it is shared with other screens rather than owned
     * here.
     */
    public DataLoader storage;
    public WorkoutHelper helper;
    public MyWorkoutAdapter adapter;
    public AppPreferences prefs;
    /**
     * Reassigned from the application object on every loadWorkouts call.
     */
    public WorkoutDatabase workoutRepository;

    @Override
    public final void attachBaseContext(Context context) {
        // Reads the default preferences directly because this runs before onCreate, when the prefs
        // field does not exist yet.
        SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        String language = sharedPreferences.getString("ST_LANGUAGE", "");
        // An empty stored value falls back to the device language. Longer values than two
        // characters keep their first two, so "pt_BR" becomes "pt".
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        } else if (language.length() > 2) {
            language = language.substring(0, 2);
        }
        // Wraps the base context so that resources are resolved in the chosen language for the
        // whole activity.
        super.attachBaseContext(LanguageHelper.applyLanguage(context, language));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_workout);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        prefs = new AppPreferences(this);
        setTitle(getString(R.string.txt_my_custom_workout));
        this.helper = new WorkoutHelper();
        this.storage = ((FitnessApplication) getApplicationContext()).storage;
        // An ad is requested only when both preference checks pass; otherwise the banner stays
        // empty.
        if (prefs.shouldShowAds() && prefs.isSplashOk()) {
            AdRequest request = new AdRequest.Builder().build();
            this.mAdBanner.loadAd(request);
            this.mAdBanner.setAdListener(new MyWorkoutAdListener(this));
        }
        loadWorkouts();
    }
    /**
     * Builds a new adapter on each call instead of refreshing the old one, so a repeat call from
     * onResume starts from an empty list and loads everything again.
     */
    public final void loadWorkouts() {
        this.workoutRepository = ((FitnessApplication) getApplicationContext()).workoutDatabase;
        this.adapter = new MyWorkoutAdapter();
        // Raw list; its element type is not checked here and is handled by the adapter.
        ArrayList workouts = workoutRepository.getWorkoutsOfType3();
        adapter.workouts.clear();
        adapter.workouts.addAll(workouts);
        this.adapter.notifyDataSetChanged();
        // The banner's visibility follows the list size alone, so it is shown for a non-empty list
        // even when no ad was requested.
        if(workouts.isEmpty()){
            this.mAdBanner.setVisibility(View.GONE);
        }else {
            this.mAdBanner.setVisibility(View.VISIBLE);
        }
        // Set before the adapter is attached, so item callbacks reach this activity from the first
        // bind.
        this.adapter.listener = this;
        // A span count of 1 makes the grid a single column.
        this.mRcWorkout.setLayoutManager(new GridLayoutManager(this, 1));
        this.mRcWorkout.setAdapter(this.adapter);
    }
    /**
     * Wired to the add button through the view binding's debounced click listener.
     */
    @OnClick({R.id.fb_add})
    public void showAlertAdd() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyWorkoutActivity.this);
        @SuppressLint("InflateParams")
        View inflate = LayoutInflater.from(MyWorkoutActivity.this).inflate(R.layout.dialog_create_my_workout, null);
        final NumberPicker npkDays = (NumberPicker) inflate.findViewById(R.id.npk_reps_number);

        // Leaves the picker out of its parent's save and restore pass while keeping its own state
        // saving on.
        npkDays.setSaveFromParentEnabled(false);
        npkDays.setSaveEnabled(true);

        // Range 1 to 60, starting at 28; with wrapping on, scrolling past 60 returns to 1.
        npkDays.setMinValue(1);
        npkDays.setMaxValue(60);
        npkDays.setValue(28);
        // Stops the picker's inner text field from taking focus, so the value changes by scrolling
        // rather than typing.
        npkDays.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npkDays.setWrapSelectorWheel(true);
        final EditText edtName = (EditText) inflate.findViewById(R.id.edt_my_workout_name);

        builder.setView(inflate);

        // The listener gets the picker and the name field so it can read both when OK is pressed;
        // Cancel only dismisses.
        builder.setPositiveButton(getString(R.string.OK), new CreateWorkoutDialogListener(MyWorkoutActivity.this, npkDays, edtName));
        builder.setNegativeButton(getString(R.string.txt_cancel), null);
        builder.show();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one request causes exactly one reload.
        if (pendingRefresh) {
            pendingRefresh = false;
            loadWorkouts();
        }
    }

    /**
     * Setting this to true makes the next onResume rebuild the list.
     */
    public boolean pendingRefresh = false;
}
