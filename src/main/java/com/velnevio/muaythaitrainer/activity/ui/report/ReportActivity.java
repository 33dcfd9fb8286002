/*
 * Builds a report screen with three charts (calorie bars, weight and waist lines) and text fields
 * for goal, highest, lowest and recent values. onCreate inflates the layout, binds the views,
 * styles each chart, gets two activity-scoped view models and registers observers from
 * app.report.ui, each given this activity, which keeps its views and goal values in public fields.
 * Order matters: userSettings must exist before the setup and update methods read units, and
 * historyViewModel before the update methods attach their observers. The interface language is
 * fixed in attachBaseContext and kept through applyOverrideConfiguration.
 */
package com.velnevio.muaythaitrainer.activity.ui.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.weekgoal.WeekGoalFragment;
import com.velnevio.muaythaitrainer.custom.RoundedBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.report.ui.DateAxisFormatter;
import app.report.ui.ReportActivityObserver;
import app.report.ui.WaistChartObserver;
import app.report.ui.WeightChartObserver;
import app.report.ui.CaloriesChartObserver;
import app.report.ui.ReportAdListener;
import app.report.ui.ChartMarkerView;

import history.HistoryViewModel;

import java.util.Locale;

import app.data.LanguageHelper;
import app.data.AppPreferences;

import ui.ProgressViewModel;

/**
 * Implements the seek-bar and chart-selection listener interfaces with empty callbacks; in this
 * class only the calorie chart is handed this object as a listener.
 */
@SuppressLint("NonConstantResourceId")
public class ReportActivity
        extends AppCompatActivity
        implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {
    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.calorie_bar_chart)
    public RoundedBarChart
            mCaloriesChart;
    @BindView(R.id.waist_chart)
    public LineChart
            mChartWaist;
    @BindView(R.id.weight_line_chart)
    public LineChart
            mChartWeight;
    @BindView(R.id.txt_chart_y)
    public TextView
            mChartYUnit;
    @BindView(R.id.txt_good_waist)
    public TextView
            mGoodWaist;
    @BindView(R.id.txt_good_weight)
    public TextView
            mGoodWeight;
    @BindView(R.id.txt_highest_waist)
    public TextView
            mHighestWaist;
    @BindView(R.id.txt_highest_weight)
    public TextView
            mHighestWeight;
    @BindView(R.id.txt_lowest_waist)
    public TextView
            mLowestWaist;
    @BindView(R.id.txt_lowest_weight)
    public TextView
            mLowestWeight;
    @BindView(R.id.txt_recent_waist)
    public TextView
            mRecentWaist;
    @BindView(R.id.txt_recent_weight)
    public TextView
            mRecentWeight;
    @BindView(R.id.txt_waist_chart_y)
    public TextView
            mWaistChartYUnit;
    /**
     * Not part of the binding; onCreate looks it up by id and hides it before deciding whether to
     * request an ad.
     */
    public AdView
            adView;
    /**
     * Waist target in the user's chosen waist unit, set by updateWaistGoal.
     */
    public float
            idealWaist;
    /**
     * Weight target in kilograms or pounds, set by updateWeightGoal.
     */
    public float
            idealWeight;
    /**
     * Created in onCreate before any chart method runs; the setup and update methods read units
     * and CURRENT_HEIGHT from it.
     */
    public AppPreferences
            userSettings;
    /**
     * Obtained through ViewModelProvider(this), so a recreated activity gets the same instance
     * back; it supplies the measurement and calorie LiveData.
     */
    public HistoryViewModel
            historyViewModel;
    /**
     * Supplies the stats and status LiveData observed at the end of onCreate.
     */
    public ProgressViewModel
            progressViewModel;

    /**
     * Runs before onCreate, so every resource read later uses the wrapped context's language; a
     * stored value such as "pt_BR" becomes "pt".
     */
    @Override
    public final void attachBaseContext(Context context) {
        // The base context does not exist yet, so the incoming context's default preferences are
        // read. An empty value falls back to the system language; a two-letter value is used as it
        // is.
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // Use the first two letters of a stored language longer than two characters
        super.attachBaseContext(LanguageHelper.applyLanguage(
                context,
                !language.isEmpty() && language.length() > 2
                        ? language.substring(0, 2)
                        : language.isEmpty() ? Locale.getDefault().getLanguage() : language
        ));
    }

    /**
     * OnChartValueSelectedListener requires this method. Selecting a bar needs no action here because
     * the marker view shows the value.
     */
    @Override
    public final void onNothingSelected() {
    }

    /**
     * Empty by design; the calorie chart still highlights the tapped bar and draws its marker.
     */
    @Override
    public final void onValueSelected(Entry e, Highlight h) {
    }

    /**
     * Styles the waist chart without giving it data; dragging is on and scaling off, so older days
     * are reached by horizontal drag. Needs the bound views and userSettings.
     */
    public final void setupWaistChart() {
        mWaistChartYUnit.setText(userSettings.getWaistUnit());

        mChartWaist.getDescription().setEnabled(false);
        mChartWaist.setTouchEnabled(true);
        // Values near 1 make a fling slow down gradually; 0.9 lets the chart keep scrolling for a
        // while after the finger lifts.
        mChartWaist.setDragDecelerationFrictionCoef(0.9F);

        mChartWaist.setDragEnabled(true);
        mChartWaist.setScaleEnabled(false);
        mChartWaist.setDrawGridBackground(false);
        mChartWaist.setHighlightPerDragEnabled(false);

        mChartWaist.setPinchZoom(false);

        mChartWaist.setDrawGridBackground(false);

        mChartWaist.setDragEnabled(true);
        mChartWaist.setScaleEnabled(false);
        mChartWaist.setDrawGridBackground(false);
        mChartWaist.invalidate();

        XAxis chartWaistXAxis = mChartWaist.getXAxis();
        chartWaistXAxis.setTextColor(getResources().getColor(R.color.colorDarkIcon));
        chartWaistXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chartWaistXAxis.setTextSize(10.0F);
        chartWaistXAxis.setTypeface(Typeface.DEFAULT);

        chartWaistXAxis.setDrawGridLines(true);
        chartWaistXAxis.setDrawAxisLine(true);
        // Granularity 1 keeps labels on whole day numbers, so the date formatter never gets two
        // labels for one day.
        chartWaistXAxis.setGranularity(1f);
        chartWaistXAxis.setLabelCount(7);
        chartWaistXAxis.setValueFormatter(new WaistDateAxisFormatter());

        YAxis chartWaistAxisLeft = mChartWaist.getAxisLeft();
        chartWaistAxisLeft.setTextColor(getResources().getColor(R.color.colorDarkIcon));
        chartWaistAxisLeft.setTypeface(Typeface.DEFAULT);
        chartWaistAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // This later call replaces the resource colour set above, so the left-axis labels use this
        // RGB colour.
        chartWaistAxisLeft.setTextColor(Color.rgb(51, 181, 229));

        chartWaistAxisLeft.setDrawAxisLine(true);

        chartWaistAxisLeft.setGranularityEnabled(true);
        // A negative offset lifts each label 9 dp above the grid line it belongs to.
        chartWaistAxisLeft.setYOffset(Utils.convertDpToPixel(-9.0F));
        // Only the left axis shows values, so both charts read from one side.
        mChartWaist.getAxisRight().setEnabled(false);

        Legend chartWaistLegend = mChartWaist.getLegend();
        chartWaistLegend.setTextColor(getResources().getColor(R.color.colorDarkIcon));
        chartWaistLegend.setTextSize(16.0F);
    }

    /**
     * Same styling as the waist chart, with WeightDateAxisFormatter for dates; called from
     * onCreate before updateWeightGoal fills the chart.
     */
    public final void setupWeightChart() {
        mChartWeight = findViewById(R.id.weight_line_chart);
        mChartWeight.getDescription().setEnabled(false);
        mChartWeight.setTouchEnabled(true);
        mChartWeight.setDragDecelerationFrictionCoef(0.9F);
        mChartWeight.setDragEnabled(true);
        mChartWeight.setScaleEnabled(false);
        mChartWeight.setDrawGridBackground(false);
        mChartWeight.setHighlightPerDragEnabled(false);
        mChartWeight.setPinchZoom(false);
        mChartWeight.setMinimumWidth(5);
        mChartWeight.setDrawGridBackground(false);
        mChartWeight.setDragEnabled(true);
        mChartWeight.setScaleEnabled(false);
        mChartWeight.setDrawGridBackground(false);
        mChartWeight.invalidate();

        XAxis chartWeightXAxis = mChartWeight.getXAxis();
        chartWeightXAxis.setTypeface(Typeface.DEFAULT);
        chartWeightXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chartWeightXAxis.setTextColor(getResources().getColor(R.color.colorDarkIcon));
        chartWeightXAxis.setTextSize(10.0F);
        chartWeightXAxis.setDrawGridLines(true);
        chartWeightXAxis.setDrawAxisLine(true);
        chartWeightXAxis.setGranularity(1f);
        chartWeightXAxis.setLabelCount(7);
        chartWeightXAxis.setValueFormatter(new WeightDateAxisFormatter());

        YAxis chartAxisLeft = mChartWeight.getAxisLeft();
        chartAxisLeft.setTextColor(getResources().getColor(R.color.colorDarkIcon));
        chartAxisLeft.setTypeface(Typeface.DEFAULT);
        chartAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        chartAxisLeft.setTextColor(Color.rgb(51, 181, 229));
        chartAxisLeft.setDrawAxisLine(true);
        chartAxisLeft.setGranularityEnabled(true);
        chartAxisLeft.setYOffset(Utils.convertDpToPixel(-9.0F));

        mChartWeight.getAxisRight().setEnabled(false);
        mChartWeight.getLegend().setTextColor(getResources().getColor(R.color.colorDarkIcon));
        mChartWeight.getLegend()
                .setTextSize(16.0F);
    }

    public final void updateWaistGoal() {
        if (mChartWaist.getData() != null) {
            // A chart that has never held data has nothing to clear, so the clear is skipped;
            // otherwise old points are removed before the observer supplies new ones.
            mChartWaist.clearValues();
        }
        mWaistChartYUnit.setText(userSettings.getWaistUnit());
        // The waist target is 0.45 of the stored height in centimetres: a height of 170 gives
        // 76.5. With height unit 2 that becomes 76.5 / 2.54 ≈ 30.1; with unit 1 76.5 / 30.48 ≈ 2.5.
        idealWaist = userSettings.preferences.getFloat("CURRENT_HEIGHT", 175f) * (float) 0.45;
        // Convert from centimetres to feet or inches for the chosen unit
        int heightUnit = userSettings.getHeightUnit();
        // Any unit value other than 1 or 2 leaves the target in centimetres.
        if (heightUnit != 1) {
            if (heightUnit == 2) {
                idealWaist = idealWaist / (float) 2.54;
            }

        } else {
            idealWaist = idealWaist / (float) 30.48;
        }

        // The observer is tied to this activity's lifecycle, so it only receives values while the
        // activity is started and is removed when it is destroyed.
        historyViewModel.measurementRepository.allMeasurements.observe(
                this,
                new WaistChartObserver(this)
        );
        // String.format uses the default locale, so the decimal separator may be a comma; "%.1f "
        // leaves one space before the unit.
        mGoodWaist.setText(
                getString(R.string.txt_good_weight) + " " +

                        String.format(
                                "%.1f ",
                                idealWaist
                        ) + this.userSettings.getWaistUnit()
        );
    }

    public final void updateWeightGoal() {
        if (mChartWeight.getData() != null) {
            mChartWeight.clearValues();
        }
        // CURRENT_HEIGHT is read as centimetres whatever height unit is chosen, then turned into
        // metres.
        float idealHeight = userSettings.preferences.getFloat(
                "CURRENT_HEIGHT",
                (float) 175.0
        ) / (float) 100.0;
        // Weight at a BMI of 22.9, in pounds unless kilograms are chosen
        idealWeight = idealHeight * idealHeight * (float) 22.9;
        // With the default height: 1.75 × 1.75 × 22.9 ≈ 70.13 kg, shown as 70.1; in pounds 70.13 ×
        // 2.20462 ≈ 154.6.
        if (!userSettings.isWeightInKg()) {
            idealWeight = idealWeight * (float) 2.20462;
        }

        mChartYUnit.setText(userSettings.getWeightUnit());

        historyViewModel.measurementRepository.allMeasurements.observe(
                this,
                new WeightChartObserver(this)
        );
        // Unlike the waist text, no space separates the number from the unit string.
        mGoodWeight.setText(
                getString(R.string.txt_good_weight) + " " +

                        String.format(
                                "%.1f",
                                idealWeight
                        ) + this.userSettings.getWeightUnit()
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because the binding looks the views up in
        // the inflated layout and fails if one is missing.
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // The preference wrapper must exist before setupWaistChart reads the waist unit.
        userSettings = new AppPreferences(this);
        setTitle(getString(R.string.report_center_title));
        // findFragmentById returns null when the layout holds no such fragment, hence the check.
        WeekGoalFragment weekGoalFragment = (WeekGoalFragment) getSupportFragmentManager().findFragmentById(
                R.id.week_goal_fragment
        );

        if (weekGoalFragment != null) {
            weekGoalFragment.setGoalMode(false);
        }

        mCaloriesChart.setOnChartValueSelectedListener(this);
        mCaloriesChart.setDrawBarShadow(false);
        mCaloriesChart.setDrawValueAboveBar(true);
        mCaloriesChart.getDescription().setEnabled(false);
        // MPAndroidChart draws value text on bars only while fewer than 60 entries are visible.
        mCaloriesChart.setMaxVisibleValueCount(60);
        mCaloriesChart.setPinchZoom(false);
        mCaloriesChart.setDrawGridBackground(false);
        mCaloriesChart.setDragEnabled(true);
        mCaloriesChart.setScaleEnabled(false);
        mCaloriesChart.setDrawGridBackground(false);

        XAxis xAxis = mCaloriesChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setTextColor(getResources().getColor(R.color.colorDarkIcon));
        xAxis.setTypeface(Typeface.DEFAULT);
        // One formatter instance serves both the x axis and the marker, so the marker shows the
        // same date text as the axis label.
        DateAxisFormatter dateAxisFormatter = new DateAxisFormatter();
        xAxis.setValueFormatter(dateAxisFormatter);

        YAxis leftAxis = mCaloriesChart.getAxisLeft();
        leftAxis.setLabelCount(8);
        leftAxis.setDrawLabels(false);
        leftAxis.setTypeface(Typeface.DEFAULT);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Starting at zero with 15 % space on top keeps the tallest bar and its value label inside
        // the chart.
        leftAxis.setSpaceTop(15.0F);
        leftAxis.setTextColor(getResources().getColor(R.color.colorDarkIcon));
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mCaloriesChart.getAxisRight();
        rightAxis.setLabelCount(8);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(getResources().getColor(R.color.colorDarkIcon));
        // The right axis gets the same zero minimum so its range also starts at zero.
        rightAxis.setAxisMinimum(0f);

        Legend legend = mCaloriesChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9.0F);
        legend.setTextSize(11.0F);
        legend.setXEntrySpace(4.0F);

        MarkerView markerView = new ChartMarkerView(
                this,
                dateAxisFormatter
        );
        // Giving the marker its chart lets it shift itself to stay inside the chart's bounds.
        markerView.setChartView(mCaloriesChart);
        mCaloriesChart.setMarker(markerView);
        mCaloriesChart.setVisibleXRangeMaximum(10.0F);
        mCaloriesChart.invalidate();

        // The legend text size set here overrides the 11 set earlier.
        mCaloriesChart.getLegend().setTextColor(getResources().getColor(R.color.colorDarkIcon));
        mCaloriesChart.getLegend()
                .setTextSize(16.0F);
        // The chart setups run after binding and before the update methods, which clear and refill
        // these charts.
        setupWeightChart();
        setupWaistChart();
        // The view models must exist before the update methods below, which read historyViewModel.
        historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        progressViewModel = new ViewModelProvider(this).get(ProgressViewModel.class);
        historyViewModel.repository.
                dao.getAll()
                .observe(
                        this,
                        new CaloriesChartObserver(this)
                );
        // Each update computes its goal from stored height, attaches its measurement observer and
        // writes the goal text.
        updateWeightGoal();
        updateWaistGoal();
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        if (userSettings.shouldShowAds() && userSettings.isPremiumMember()) {

            AdRequest.Builder requestBuilder = new AdRequest.Builder();

            AdRequest adRequest = requestBuilder.build();

            // The view stays GONE after this call in onCreate.
            this.adView.loadAd(adRequest);
            this.adView.setAdListener(new ReportAdListener(this));
        }

        progressViewModel.stats
                .observe(
                        this,
                        new ReportActivityObserver(this)
                );
        // stats and status each get their own observer instance of the same class.
        progressViewModel.status.observe(this, new ReportActivityObserver(this));
    }

    /**
     * The three seek-bar callbacks are empty; no seek bar in this class is given this listener.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Overwrites every field of the incoming override with the base context's configuration,
     * keeping only its uiMode, so the language set in attachBaseContext survives while the
     * night-mode bits still apply; a null override passes through unchanged.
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
}
