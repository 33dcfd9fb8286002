/*
 * Shows one exercise passed as the ExerciseObject extra: its name, subtitle, description, and a
 * tabbed ViewPager built from its video name and URL. First, the exercise's video file under the
 * app's files directory is copied to temp.mp4 in the cache. The interface language comes from
 * ST_LANGUAGE in attachBaseContext. Back navigation can be deferred to the next onResume through
 * backPending.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;
import com.google.android.material.tabs.TabLayout;

import app.workout.adapter.WorkoutPagerAdapter;

import files.FileCopier;

import java.util.Locale;

import app.data.AppPreferences;
import app.data.LanguageHelper;
import app.model.Action;
import app.workout.listeners.AdVisibilityPageListener;

public class ExerciseDetailActivity extends AppCompatActivity {

    /**
     * Settings decide whether the alternate or the plain exercise name is shown.
     */
    public AppPreferences settings;
    public Action action;
    @BindView(R.id.tv_exercise_name_demo)
    public TextView mExerciseName;
    @BindView(R.id.tv_sub)
    public TextView tvSub;
    @BindView(R.id.tv_exercise_description)
    public TextView mExerciseDescription;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.fl_adplaceholder)
    public FrameLayout frameNativeAds;
    /**
     * Checked and cleared in onResume; when true, that resume performs one back navigation.
     */
    public Boolean backPending = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);

        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be installed as the action bar before getSupportActionBar can return
        // it for the up arrow.
        getDelegate().setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        settings = new AppPreferences(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Everything from reading the exercise to setting up the pager shares one try. A
            // failure at any point leaves the remaining views unset, and the
            // exception is only printed. A video not downloaded yet is only logged by the copy.
            try {
                action = extras.getParcelable("ExerciseObject");
                // Source is files/videos/video_ followed by the exercise's video name.
                String origin = getFilesDir() + "/videos/video_" + action.getVideo();
                // Every exercise copies to the same cache name, temp.mp4.
                String target = getCacheDir() + "/temp.mp4";
                FileCopier.copy(origin, target);

                // The heading and the title use the same choice, the alternate name when
                // isTranslateName is on.
                mExerciseName.setText(settings.isTranslateName() ? action.getAltName() : action.getName());
                tvSub.setText(action.getSub());
                setTitle(settings.isTranslateName() ? action.getAltName() : action.getName());
                mExerciseDescription.setText(action.getDescription());

                // The pager gets the video name and the URL and builds its tabs from them.
                WorkoutPagerAdapter workoutPagerAdapter = new WorkoutPagerAdapter(getSupportFragmentManager(), action.getVideo(), action.getUrl());
                mViewPager.setAdapter(workoutPagerAdapter);
                // The tabs take their entries from the pager's adapter, so the adapter must be set
                // first.
                mTabLayout.setupWithViewPager(mViewPager);

                // The page listener gets this activity, so it can reach the fields here such as
                // frameNativeAds and backPending.
                mViewPager.addOnPageChangeListener(new AdVisibilityPageListener(this));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Keeps only the override's uiMode on top of the base context's current configuration, the
     * same way the workout screen does.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Applies the stored ST_LANGUAGE before resources load. Values longer than two characters are
     * cut to two, and an empty value falls back to the device language.
     */
    @Override
    public final void attachBaseContext(Context base) {
        String lang = "";

        // This reads the default shared preferences through the framework PreferenceManager, the
        // same store the workout screen reads.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(base);
        String language = defaultSharedPreferences.getString("ST_LANGUAGE", "");

        // Only stored values longer than two characters are cut to their first two, so "en_US"
        // becomes "en". Empty values use the device language.
        if (!language.isEmpty() && language.length() > 2) {
            lang = language.substring(0, 2);
        } else if (!language.isEmpty()) {
            lang = language;
        } else {
            lang = Locale.getDefault().getLanguage();
        }

        Context context = LanguageHelper.applyLanguage(base, lang);
        super.attachBaseContext(context);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up in the toolbar behaves the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before going back, so the deferred back runs once per request.
        if (backPending) {
            backPending = false;
            super.onBackPressed();
        }
    }
}
