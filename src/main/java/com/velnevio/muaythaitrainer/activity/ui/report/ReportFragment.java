/*
 * Builds a report screen with three charts: calories as bars, and weight and waist as lines, each
 * with its own unit and summary text views. In onCreate the fragment gets the activity-scoped view
 * models and caches the context. onCreateView inflates the layout and binds the view fields.
 * onViewCreated styles all three charts, then the two load methods compute the target values and
 * register LiveData observers. Each observer receives this fragment, whose charts, text views and
 * targets are public fields. All observers are tied to the view lifecycle, so they stop when the
 * view is destroyed.
 */
package com.velnevio.muaythaitrainer.activity.ui.report;

import history.HistoryViewModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

@SuppressLint("NonConstantResourceId")
public class ReportFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

	/**
	 * Each bound field stays null until ButterKnife.bind in onCreateView fills it, so any use
	 * before that throws NullPointerException.
	 */
	@BindView(R.id.calorie_bar_chart)
	public RoundedBarChart mCaloriesChart;
	@BindView(R.id.weight_line_chart)
	public LineChart mChartWeight;
	@BindView(R.id.txt_chart_y)
	public TextView mChartYUnit;
	@BindView(R.id.txt_highest_weight)
	public TextView mHighestWeight;
	@BindView(R.id.txt_lowest_weight)
	public TextView mLowestWeight;
	@BindView(R.id.txt_good_weight)
	public TextView mGoodWeight;
	@BindView(R.id.txt_recent_weight)
	public TextView mRecentWeight;

	@BindView(R.id.waist_chart)
	public LineChart mChartWaist;
	@BindView(R.id.txt_waist_chart_y)
	public TextView mWaistChartYUnit;
	@BindView(R.id.txt_highest_waist)
	public TextView mHighestWaist;
	@BindView(R.id.txt_lowest_waist)
	public TextView mLowestWaist;
	@BindView(R.id.txt_good_waist)
	public TextView mGoodWaist;
	@BindView(R.id.txt_recent_waist)
	public TextView mRecentWaist;

	public static final int DEFAULT_POSITION = 0;

	/**
	 * Both view models come from the activity's ViewModelProvider, so they are the same instances
	 * that other fragments of that activity get.
	 */
	public HistoryViewModel historyViewModel;
	public ProgressViewModel progressViewModel;
	public Context appContext;
	public AppPreferences unitPreferences;

	/**
	 * Goal values in the user's display unit, computed by the load methods. They are public so
	 * other classes holding this fragment can read them.
	 */
	public float targetWeight;
	public float targetWaist;


	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View root = inflater.inflate(R.layout.fragment_report, container, false);
		// Loads the generated ReportFragment_ViewBinding and assigns every bound field, which must
		// happen before onViewCreated touches them. The returned Unbinder is discarded.
		ButterKnife.bind(this, root);
		return root;
	}


	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		unitPreferences = AppPreferences.getInstance(requireContext());
		// unitPreferences must be set before setupWaistChart and the two load methods, which read
		// unit labels and the stored height from it.
		unitPreferences = new AppPreferences(requireContext());

		// --- Calories Chart ---
		mCaloriesChart.setOnChartValueSelectedListener(this);
		mCaloriesChart.setDrawBarShadow(false);
		mCaloriesChart.setDrawValueAboveBar(true);
		mCaloriesChart.getDescription().setEnabled(false);
		// Value labels stop being drawn once the number of visible entries reaches this limit.
		mCaloriesChart.setMaxVisibleValueCount(60);
		mCaloriesChart.setPinchZoom(false);
		mCaloriesChart.setDrawGridBackground(false);
		// Dragging is on and scaling is off, so the chart pans horizontally but never zooms; this
		// pairs with the 10-unit visible window set below.
		mCaloriesChart.setDragEnabled(true);
		mCaloriesChart.setScaleEnabled(false);
		mCaloriesChart.setDrawGridBackground(false);

		// Formatting X-Axis (Days)
		XAxis xAxis = mCaloriesChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawAxisLine(true);
		// Granularity 1 keeps axis labels on whole x values; a label count of 7 asks for about
		// seven labels across the axis.
		xAxis.setGranularity(1f);
		xAxis.setLabelCount(7);
		// appContext must be non-null here. It is set in onCreate and cleared in onDetach.
		xAxis.setTextColor(appContext.getResources().getColor(R.color.colorDarkIcon));
		xAxis.setTypeface(Typeface.DEFAULT);
		DateLabelFormatter daysFormatter = new DateLabelFormatter();
		xAxis.setValueFormatter(daysFormatter);

		// Formatting Y-Axes (Calories)
		YAxis leftAxis = mCaloriesChart.getAxisLeft();
		leftAxis.setLabelCount(8);
		leftAxis.setDrawLabels(false);
		leftAxis.setTypeface(Typeface.DEFAULT);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		// Leaves 15 percent of the axis range empty above the tallest bar, so the value label
		// drawn above it still fits.
		leftAxis.setSpaceTop(15f);
		leftAxis.setTextColor(appContext.getResources().getColor(R.color.colorDarkIcon));
		// Starting both axes at zero keeps bar heights proportional to their values.
		leftAxis.setAxisMinimum(0f);

		YAxis rightAxis = mCaloriesChart.getAxisRight();
		rightAxis.setDrawAxisLine(false);
		rightAxis.setLabelCount(8);
		rightAxis.setDrawLabels(false);
		rightAxis.setTextColor(appContext.getResources().getColor(R.color.colorDarkIcon));
		rightAxis.setAxisMinimum(0f);

		// Legend Formatting
		Legend legend = mCaloriesChart.getLegend();
		legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
		legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		legend.setDrawInside(false);
		legend.setForm(Legend.LegendForm.SQUARE);
		legend.setFormSize(9f);
		legend.setTextSize(11f);
		legend.setXEntrySpace(4f);

		// Marker View
		MarkerView markerView = new ChartMarkerView(requireActivity(), daysFormatter);
		markerView.setChartView(mCaloriesChart);
		mCaloriesChart.setMarker(markerView);

		// Set initial visible range
		mCaloriesChart.setVisibleXRangeMaximum(10);

		mCaloriesChart.invalidate();

		mCaloriesChart.getLegend().setTextColor(appContext.getResources().getColor(R.color.colorDarkIcon));
		mCaloriesChart.getLegend().setTextSize(16f);

		// --- Weight Chart ---
		setupWeightChart();

		// --- Waist Chart ---
		setupWaistChart();
		// Watches every row from the history DAO. The calories chart is fully styled by now, so
		// updates land on a configured chart.
		historyViewModel.repository.dao.getAll().observe(getViewLifecycleOwner(), new PriceAndCaloriesObserver(1, this));

		// Each load method sets its own target and then registers its own observer on
		// allMeasurements, so the weight and waist charts react to that LiveData independently.
		loadWeightChartData();
		loadWaistChartData();

		progressViewModel.status.observe(getViewLifecycleOwner(), new PremiumAndReportObserver(1,this));

	}

	/**
	 * Styles the waist line chart without setting data. It needs unitPreferences and appContext to
	 * be non-null.
	 */
	public final void setupWaistChart() {
		mWaistChartYUnit.setText(unitPreferences.getHeightUnitLabel());
		mChartWaist.getDescription().setEnabled(false);

		// Enable touch gestures
		mChartWaist.setTouchEnabled(true);
		// Drag friction ranges from 0 to 1: 0 stops the chart at once after a fling and values
		// near 1 let it coast longer; 0.9 keeps it coasting.
		mChartWaist.setDragDecelerationFrictionCoef(0.9f);
		mChartWaist.setDragEnabled(true);
		mChartWaist.setScaleEnabled(false); // Disable scaling
		mChartWaist.setDrawGridBackground(false);
		// With highlight per drag off, a drag pans the chart instead of moving the selected point.
		mChartWaist.setHighlightPerDragEnabled(false);
		mChartWaist.setPinchZoom(false);
		mChartWaist.setDrawGridBackground(false);
		mChartWaist.setDragEnabled(true);
		mChartWaist.setScaleEnabled(false); // Disable scaling
		mChartWaist.setDrawGridBackground(false);

		mChartWaist.invalidate();

		XAxis xAxis = mChartWaist.getXAxis();
		xAxis.setTextColor(appContext.getResources().getColor(R.color.colorDarkIcon));
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextSize(10f);
		xAxis.setTypeface(Typeface.DEFAULT);
		xAxis.setDrawGridLines(true);
		xAxis.setDrawAxisLine(true);
		xAxis.setGranularity(1f);
		xAxis.setLabelCount(7);
		xAxis.setValueFormatter(new WaistDateAxisFormatter()); // Use helper class

		YAxis leftAxis = mChartWaist.getAxisLeft();
		leftAxis.setTextColor(appContext.getResources().getColor(R.color.colorDarkIcon));
		leftAxis.setTypeface(Typeface.DEFAULT);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setTextColor(Color.rgb(51, 181, 229)); // Use integer color
		leftAxis.setDrawAxisLine(true);
		leftAxis.setGranularityEnabled(true);
		// Moves the y labels vertically by 9 dp, converted to pixels for the current screen
		// density.
		leftAxis.setYOffset(Utils.convertDpToPixel(- 9f));

		YAxis rightAxis = mChartWaist.getAxisRight();
		// Only the left axis is drawn. The right one is disabled entirely, whereas the calorie
		// chart only hides its right labels.
		rightAxis.setEnabled(false);

		mChartWaist.getLegend().setTextColor(appContext.getResources().getColor(R.color.colorDarkIcon));
		mChartWaist.getLegend().setTextSize(16f);
	}

	/**
	 * Applies the same styling as the waist chart, except that the unit label is not set here;
	 * loadWeightChartData sets it.
	 */
	public final void setupWeightChart() {
		// Description label
		mChartWeight.getDescription().setEnabled(false);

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
		XAxis xAxis = mChartWeight.getXAxis();
		xAxis.setTypeface(Typeface.DEFAULT);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(appContext.getResources().getColor(R.color.colorDarkIcon));
		xAxis.setTextSize(10f);
		xAxis.setDrawGridLines(true);
		xAxis.setDrawAxisLine(true);
		xAxis.setGranularity(1f);
		xAxis.setLabelCount(7);
		xAxis.setValueFormatter(new WeightDateAxisFormatter()); // Use helper class


		YAxis leftAxis = mChartWeight.getAxisLeft();

		leftAxis.setTextColor(appContext.getResources().getColor(R.color.colorDarkIcon));
		leftAxis.setTypeface(Typeface.DEFAULT);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setTextColor(Color.rgb(51, 181, 229)); // Use integer color
		leftAxis.setDrawAxisLine(true);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setYOffset(Utils.convertDpToPixel(- 9f));

		YAxis rightAxis = mChartWeight.getAxisRight();
		rightAxis.setEnabled(false);

		mChartWeight.getLegend().setTextColor(appContext.getResources().getColor(R.color.colorDarkIcon));
		mChartWeight.getLegend().setTextSize(16f);
	}

	// Helper class for Weight chart date formatting
	public static final class WeightDateAxisFormatter extends ValueFormatter {
		/**
		 * Each formatter owns its SimpleDateFormat. "dd/M" prints a two-digit day and an unpadded
		 * month, so day 5 of month 3 gives "05/3".
		 */
		private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M", Locale.getDefault());

		// Day numbers count UTC days, so each is shown as its UTC date.
		public WeightDateAxisFormatter() {
			dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		}

		/**
		 * Values 1.2 and 1.9 both become day 1 and get the same label; -0.5 truncates toward zero
		 * to day 0.
		 */
		@Override
		public String getFormattedValue(float value) {
			// value is a day count since the epoch
			long millis = TimeUnit.DAYS.toMillis((long) value);
			// The (long) cast drops the fraction.
			return dateFormat.format(new Date(millis));
		}
	}

	/**
	 * Clears any old waist entries, sets the unit label, computes the target, then attaches
	 * WaistChartObserver.
	 */
	public final void loadWaistChartData() {

		// getData is null until the chart has received data, so on the first call there is nothing
		// to clear.
		if (mChartWaist.getData() != null) {
			mChartWaist.clearValues();
		}

		mWaistChartYUnit.setText(unitPreferences.getHeightUnitLabel());
		// The target is 45 percent of the stored height, which defaults to 175. With no stored
		// height that gives 175 × 0.45 = 78.75 before unit conversion.
		targetWaist = unitPreferences.preferences.getFloat("CURRENT_HEIGHT", 175f) * 0.45f;
		// Convert if needed: 1 = feet, 2 = inches

		int unit = unitPreferences.getHeightUnit();
		// The stored height is treated as centimetres: 78.75 / 2.54 ≈ 31.0 for unit 2 and 78.75 /
		// 30.48 ≈ 2.6 for unit 1. Any other unit keeps the centimetre figure.
		if (unit == 2) {
			targetWaist /= 2.54f;
		} else if (unit == 1) {
			targetWaist /= 30.48f;
		}

		historyViewModel.measurementRepository.allMeasurements.observe(getViewLifecycleOwner(), new WaistChartObserver(1, this));

		// String.format uses the default locale, so the decimal separator follows the device
		// setting; 78.75 prints as 78.8.
		mGoodWaist.setText(getString(R.string.txt_good_weight) +" "+ String.format("%.1f ", targetWaist) + unitPreferences.getHeightUnitLabel());
	}

	/**
	 * Clears any old weight entries, computes the target weight, sets the unit label and attaches
	 * ObserverAdapter.
	 */
	public final void loadWeightChartData()
	{
		// --- Cleanup ---
		if (mChartWeight.getData() != null) {
			mChartWeight.clearValues();
		}

		// The height is read in centimetres (default 175) and divided by 100 to get metres.
		float heightM = unitPreferences.preferences.getFloat("CURRENT_HEIGHT", 175f) / 100f;
		// With the default height: 1.75 × 1.75 × 22.9 ≈ 70.13 kg.
		targetWeight = heightM * heightM * 22.9f; // Weight at a BMI of 22.9

		if (! unitPreferences.isWeightInKg())
		{
			// Example: 70.13 kg × 2.20462 ≈ 154.6 lb.
			targetWeight *= 2.20462f; // Convert kg to lbs
		}
		mChartYUnit.setText(unitPreferences.getWeightUnit());

		historyViewModel.measurementRepository.allMeasurements.observe(getViewLifecycleOwner(), new ObserverAdapter(1, this));

		// Rounded to one decimal, so 154.61 shows as 154.6.
		mGoodWeight.setText(getString(R.string.txt_good_weight) + " " + String.format("%.1f", targetWeight) + unitPreferences.getWeightUnit());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onCreateView and onViewCreated, so the chart setup there can read colors
		// through appContext.
		appContext = requireContext();
		historyViewModel = new ViewModelProvider(requireActivity()).get(HistoryViewModel.class);
		progressViewModel = new ViewModelProvider(requireActivity()).get(ProgressViewModel.class);
	}


	@Override
	public void onDetach() {
		super.onDetach();
		// The view, and with it every view-lifecycle observer, is already gone at this point, so
		// none of them fires afterward.
		appContext = null;
	}

	/**
	 * Selecting a bar on the calorie chart does nothing extra here; the chart still highlights the
	 * bar and shows its marker.
	 */
	@Override
	public void onValueSelected(Entry e, Highlight h) {

	}

	@Override
	public void onNothingSelected() {

	}

	/**
	 * The SeekBar callbacks do nothing. No seek bar in this class registers the fragment as its
	 * listener.
	 */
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
