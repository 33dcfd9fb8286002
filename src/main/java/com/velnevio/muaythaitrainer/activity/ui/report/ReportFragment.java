package com.velnevio.muaythaitrainer.activity.ui.report;

import history.HistoryViewModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.RoundedBarChart;
import com.github.mikephil.charting.charts.LineChart;

import app.report.ui.ChartMarkerView;
import app.report.ui.DateLabelFormatter;

import app.premium.ObserverAdapter;
import app.premium.PremiumAndReportObserver;
import app.premium.PriceAndCaloriesObserver;
import app.premium.WaistChartObserver;

import app.data.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ui.ProgressViewModel;

import t4.i_2;
import t4.j_2;

import v4.c_2;

/**
 * Report screen with a calorie bar chart and weight and waist line charts. Views are bound in
 * onCreateView, and onViewCreated configures all three charts before loading data and attaching
 * observers.
 */
@SuppressLint("NonConstantResourceId")
public class ReportFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, a5.d_2 {

	@BindView
	public RoundedBarChart mCaloriesChart;
	@BindView
	public LineChart mChartWeight;
	@BindView
	public TextView mChartYUnit;
	@BindView
	public TextView mHighestWeight;
	@BindView
	public TextView mLowestWeight;
	@BindView
	public TextView mGoodWeight;
	@BindView
	public TextView mRecentWeight;

	@BindView
	public LineChart mChartWaist;
	@BindView
	public TextView mWaistChartYUnit;
	@BindView
	public TextView mHighestWaist;
	@BindView
	public TextView mLowestWaist;
	@BindView
	public TextView mGoodWaist;
	@BindView
	public TextView mRecentWaist;

	public static final int DEFAULT_POSITION = 0;

	public HistoryViewModel measurementViewModel;
	public ProgressViewModel calorieViewModel;
	public Context appContext;
	public AppPreferences unitPreferences;

	/**
	 * Both targets are held in the units currently shown: targetWeight in kg or lbs, targetWaist
	 * in the height unit.
	 */
	public float targetWeight;
	public float targetWaist;


	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View root = inflater.inflate(R.layout.fragment_report, container, false);
		ButterKnife.a(root, this);
		return root;
	}


	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// unitPreferences must be assigned before setupWaistChart and both load methods, which
		// read units and height from it.
		unitPreferences = AppPreferences.getInstance(y());
		unitPreferences = new AppPreferences(y());
		final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());

		// --- Calories Chart ---
		mCaloriesChart.setOnChartValueSelectedListener(this);
		mCaloriesChart.setDrawBarShadow(false);
		mCaloriesChart.setDrawValueAboveBar(true);
		mCaloriesChart.getDescription().a = false;
		// Value labels are drawn only while fewer than about 60 entries are visible.
		mCaloriesChart.setMaxVisibleValueCount(60);
		mCaloriesChart.setPinchZoom(false);
		mCaloriesChart.setDrawGridBackground(false);
		mCaloriesChart.setDragEnabled(true);
		mCaloriesChart.setScaleEnabled(false);
		mCaloriesChart.setDrawGridBackground(false);

		// Formatting X-Axis (Days)
		i_2 xAxis = mCaloriesChart.getXAxis();
		xAxis.G = 2;
		xAxis.s = true;
		xAxis.i();
		xAxis.j(7);
		// appContext must be non-null here. It is set in S and cleared in W.
		xAxis.e = appContext.getResources().getColor(R.color.colorDarkIcon);
		xAxis.c();
		// The same formatter instance is handed to the marker below, so marker text and axis
		// labels agree.
		DateLabelFormatter daysFormatter = new DateLabelFormatter();
		xAxis.f = daysFormatter;

		// Formatting Y-Axes (Calories)
		j_2 leftAxis = mCaloriesChart.getAxisLeft();
		leftAxis.j(8);
		leftAxis.r = false;
		leftAxis.c();
		leftAxis.J = 1;
		leftAxis.H = 15f;
		leftAxis.e = appContext.getResources().getColor(R.color.colorDarkIcon);
		leftAxis.h();

		j_2 rightAxis = mCaloriesChart.getAxisRight();
		rightAxis.s = false;
		rightAxis.j(8);
		rightAxis.r = false;
		rightAxis.e = appContext.getResources().getColor(R.color.colorDarkIcon);
		rightAxis.h();

		// Legend Formatting
		t4.e_2 legend = mCaloriesChart.getLegend();
		legend.h = 3;
		legend.g = 1;
		legend.i = 1;
		legend.j = false;
		legend.l = 4;
		legend.m = 9f;
		legend.a(11f);
		legend.o = 4f;

		// Marker View
		t4.h_2 markerView = new ChartMarkerView(w(), daysFormatter);
		markerView.setChartView(mCaloriesChart);
		mCaloriesChart.setMarker(markerView);

		// Set initial visible range
		mCaloriesChart.setVisibleXRangeMaximum(10);

		mCaloriesChart.invalidate();

		mCaloriesChart.getLegend().e = (R.color.colorDarkIcon);
		mCaloriesChart.getLegend().a(16f);

		// --- Weight Chart ---
		setupWeightChart();

		// --- Waist Chart ---
		setupWaistChart();
		// Both charts are configured before any data is loaded or observers are attached.
		measurementViewModel.repository.dao.getAll().e(w(), new PriceAndCaloriesObserver(1, this));

		loadWeightChartData();
		loadWaistChartData();

		calorieViewModel.status.e(w(), new PremiumAndReportObserver(1,this));

	}

	public final void setupWaistChart() {
		mWaistChartYUnit.setText(unitPreferences.getHeightUnitLabel());
		mChartWaist.getDescription().a = false;

		// Enable touch gestures
		mChartWaist.setTouchEnabled(true);
		mChartWaist.setDragDecelerationFrictionCoef(0.9f);
		mChartWaist.setDragEnabled(true);
		mChartWaist.setScaleEnabled(false); // Disable scaling
		mChartWaist.setDrawGridBackground(false);
		mChartWaist.setHighlightPerDragEnabled(false);
		mChartWaist.setPinchZoom(false);
		mChartWaist.setDrawGridBackground(false);
		mChartWaist.setDragEnabled(true);
		mChartWaist.setScaleEnabled(false); // Disable scaling
		mChartWaist.setDrawGridBackground(false);

		mChartWaist.invalidate();

		i_2 xAxis = mChartWaist.getXAxis();
		xAxis.e = appContext.getResources().getColor(R.color.colorDarkIcon);
		xAxis.G = 2;
		xAxis.a(10f);
		xAxis.c();
		xAxis.v = true;
		xAxis.s = true;
		xAxis.i();
		xAxis.j(7);
		xAxis.f = new WaistDateAxisFormatter(); // Use helper class

		j_2 leftAxis = mChartWaist.getAxisLeft();
		leftAxis.e = appContext.getResources().getColor(R.color.colorDarkIcon);
		leftAxis.c();
		leftAxis.J = 1;
		int colorAccent = c5.a_2.a;
		leftAxis.e = Color.rgb(51, 181, 229); // Use integer color
		leftAxis.s = true;
		leftAxis.q = true;
		leftAxis.c = c5.g_2.c(- 9f);

		j_2 rightAxis = mChartWaist.getAxisRight();
		rightAxis.a = false;

		mChartWaist.getLegend().e = R.color.colorDarkIcon;
		mChartWaist.getLegend().a(16f);
	}

	public final void setupWeightChart() {
		// Description label
		mChartWeight.getDescription().a = false;

		// Enable touch gestures
		mChartWeight.setTouchEnabled(true);
		mChartWeight.setDragDecelerationFrictionCoef(0.9f);
		mChartWeight.setDragEnabled(true);
		mChartWeight.setScaleEnabled(false); // Disable scaling
		mChartWeight.setDrawGridBackground(false);
		mChartWeight.setHighlightPerDragEnabled(false);
		mChartWeight.setPinchZoom(false);
		mChartWeight.setMinimumWidth(5);
		mChartWeight.setDrawGridBackground(false);
		mChartWeight.setDragEnabled(true);
		mChartWeight.setScaleEnabled(false); // Disable scaling
		mChartWeight.setDrawGridBackground(false);

		mChartWeight.invalidate();
		// X Axis
		i_2 xAxis = mChartWeight.getXAxis();
		xAxis.c();
		xAxis.G = 2;
		xAxis.e = appContext.getResources().getColor(R.color.colorDarkIcon);
		xAxis.a(10f);
		xAxis.v = true;
		xAxis.s = true;
		xAxis.i();
		xAxis.j(7);
		xAxis.f = new WeightDateAxisFormatter(); // Use helper class


		j_2 leftAxis = mChartWeight.getAxisLeft();

		leftAxis.e = appContext.getResources().getColor(R.color.colorDarkIcon);
		leftAxis.c();
		leftAxis.J = 1;
		int colorAccent = c5.a_2.a;
		leftAxis.e = Color.rgb(51, 181, 229); // Use integer color
		leftAxis.s = true;
		leftAxis.q = true;
		leftAxis.c = c5.g_2.c(- 9f);

		j_2 rightAxis = mChartWeight.getAxisRight();
		rightAxis.a = false;

		mChartWeight.getLegend().e = R.color.colorDarkIcon;
		mChartWeight.getLegend().a(16f);
	}

	// Helper class for Weight chart date formatting
	public static final class WeightDateAxisFormatter extends c_2 {
		/**
		 * SimpleDateFormat is not thread-safe, so each formatter owns its own instance. "dd/M"
		 * gives a padded day and an unpadded month, e.g. 05/3.
		 */
		private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M", Locale.getDefault());

		@Override
		public String a(float value) {
			// value is a day count since the epoch
			long millis = TimeUnit.DAYS.toMillis((long) value);
			// The (long) cast drops the fraction. The date is formatted in the default time zone,
			// so west of UTC a label shows the day before.
			return dateFormat.format(new Date(millis));
		}
	}

	public final void loadWaistChartData() {

		// Runs only when the chart already holds data, so a first load skips it.
		if (mChartWaist.getData() != null) {
			mChartWaist.f();
		}

		mWaistChartYUnit.setText(unitPreferences.getHeightUnitLabel());
		// The waist target is 0.45 of the stored height in centimetres, e.g. 175 gives 78.75.
		// Reassigning it on every load keeps the divisions below from compounding.
		targetWaist = unitPreferences.preferences.getFloat("CURRENT_HEIGHT", 175f) * 0.45f;
		// Convert if needed: 1 = feet, 2 = inches

		int unit = unitPreferences.getHeightUnit();
		// 78.75 cm becomes about 31.0 inches or 2.58 feet. Any other unit code leaves the value in
		// centimetres.
		if (unit == 2) {
			targetWaist /= 2.54f;
		} else if (unit == 1) {
			targetWaist /= 30.48f;
		}

		measurementViewModel.settingsRepository.measurements.e(w(), new WaistChartObserver(1, this));

		// String.format uses the default locale, so the decimal separator may be a comma.
		mGoodWaist.setText(D(R.string.txt_good_weight) +" "+ String.format("%.1f ", targetWaist) + unitPreferences.getHeightUnitLabel());
	}

	public final void loadWeightChartData()
	{
		// --- Cleanup ---
		if (mChartWeight.getData() != null) {
			mChartWeight.f();
		}

		// CURRENT_HEIGHT is read as centimetres. The default of 175 gives 1.75 m and a target of
		// 1.75 × 1.75 × 22.9 ≈ 70.1 kg.
		float heightM = unitPreferences.preferences.getFloat("CURRENT_HEIGHT", 175f) / 100f;
		targetWeight = heightM * heightM * 22.9f; // Weight at a BMI of 22.9

		// targetWeight is reassigned above on every load, so the pound conversion never compounds.
		// 70.1 kg shows as about 154.6.
		if (! unitPreferences.isWeightInKg())
		{
			targetWeight *= 2.20462f; // Convert kg to lbs
		}
		mChartYUnit.setText(unitPreferences.getWeightUnit());

		measurementViewModel.settingsRepository.measurements.e(w(), new ObserverAdapter(1, this));

		mGoodWeight.setText(D(R.string.txt_good_weight) + " " + String.format("%.1f", targetWeight) + unitPreferences.getWeightUnit());
	}

	@Override
	public void S(@Nullable Bundle savedInstanceState) {
		super.S(savedInstanceState);
		// onViewCreated reads appContext and both view models, so they must be set here first.
		appContext = y();
		// A ViewModelProvider on the same owner returns the same instance to every caller.
		measurementViewModel = new ViewModelProvider(w()).get(HistoryViewModel.class);
		calorieViewModel = new ViewModelProvider(w()).get(ProgressViewModel.class);
	}


	@Override
	public void W() {
		super.W();
		// After this point appContext is null, and chart setup that reads it would throw.
		appContext = null;
	}

	@Override
	public void E() {

	}

	@Override
	public void N() {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}


}
