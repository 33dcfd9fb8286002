/*
 * Shows a screen for a day without exercises and records that day as done when the finish button
 * is pressed. onCreate reads the course from the "PLAN" extra and the day index from "DAY_NUMBER",
 * both put there by ProgramActivity.startDay. The finish click raises the stored progress and goes
 * back, and ProgramActivity's onResume then reloads.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdView;

import app.workout.listeners.RestTimeBannerAdListener;

import app.model.Course;

import app.data.AppPreferences;

import com.google.android.gms.ads.AdRequest;

public class RestTimeActivity extends AppCompatActivity implements View.OnClickListener {
    public AdView adView;
    public int dayNumber;
    public Course plan;
    public AppPreferences prefs;

    public RestTimeActivity() {
        super();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Progress only moves forward. Finishing day index 2 with stored progress 2 saves 3, while
     * stored progress 5 stays 5, so repeating an earlier day never lowers it.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_finish) {
            if(this.dayNumber + 1 > this.prefs.getPlanProgress(this.plan.getCourseId())) {
                this.prefs.savePlanProgress(this.plan.getCourseId(), this.dayNumber + 1);
            }
            this.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_rest_time);
        this.prefs = new AppPreferences(this);
        Bundle extras = this.getIntent().getExtras();
        this.plan = extras.getParcelable("PLAN");
        this.dayNumber = extras.getInt("DAY_NUMBER");
        // This activity is registered as the finish button's listener, so onClick only needs to
        // handle that id.
        this.findViewById(R.id.btn_finish).setOnClickListener(this);
        this.adView = this.findViewById(R.id.adView);
        // The ad stays hidden unless ads are enabled and the splash check passes; in that case the
        // listener receives this activity.
        this.adView.setVisibility(View.GONE);
        if(this.prefs.shouldShowAds() && this.prefs.isSplashOk()) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            this.adView.loadAd(requestBuilder.build());
            this.adView.setAdListener(new RestTimeBannerAdListener(this));
        }

        if(this.prefs.shouldShowAds()) {
            this.prefs.isSplashOk();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
