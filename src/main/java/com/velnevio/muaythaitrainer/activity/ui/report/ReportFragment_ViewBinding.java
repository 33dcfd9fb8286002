/*
 * Copies each bound view from the inflated layout into ReportFragment's @BindView fields.
 * ButterKnife loads this class by name when the fragment calls ButterKnife.bind. All the work
 * happens in the constructor at bind time.
 */
package com.velnevio.muaythaitrainer.activity.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.RoundedBarChart;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.internal.Utils;

public class ReportFragment_ViewBinding implements Unbinder {
	/**
	 * findRequiredView throws if the ID is absent from the layout, and castView throws if the view
	 * has another class. The quoted field names appear only in those error messages. The
	 * constructor assigns all 13 bound fields.
	 */
	public ReportFragment_ViewBinding(ReportFragment target, View source) {
		target.mChartWeight = Utils.castView(Utils.findRequiredView(source, R.id.weight_line_chart, "field 'mChartWeight'"), R.id.weight_line_chart, "field 'mChartWeight'", LineChart.class);
		target.mChartWaist = Utils.castView(Utils.findRequiredView(source, R.id.waist_chart, "field 'mChartWaist'"), R.id.waist_chart, "field 'mChartWaist'", LineChart.class);
		// The layout must hold a RoundedBarChart under this ID, or the cast fails.
		target.mCaloriesChart = Utils.castView(Utils.findRequiredView(source, R.id.calorie_bar_chart, "field 'mCaloriesChart'"), R.id.calorie_bar_chart, "field 'mCaloriesChart'", RoundedBarChart.class);
		target.mChartYUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_chart_y, "field 'mChartYUnit'"), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
		target.mHighestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_highest_weight, "field 'mHighestWeight'"), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
		target.mLowestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_lowest_weight, "field 'mLowestWeight'"), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
		target.mGoodWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_good_weight, "field 'mGoodWeight'"), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
		target.mRecentWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_recent_weight, "field 'mRecentWeight'"), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
		target.mWaistChartYUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_waist_chart_y, "field 'mWaistChartYUnit'"), R.id.txt_waist_chart_y, "field 'mWaistChartYUnit'", TextView.class);
		target.mHighestWaist = Utils.castView(Utils.findRequiredView(source, R.id.txt_highest_waist, "field 'mHighestWaist'"), R.id.txt_highest_waist, "field 'mHighestWaist'", TextView.class);
		target.mLowestWaist = Utils.castView(Utils.findRequiredView(source, R.id.txt_lowest_waist, "field 'mLowestWaist'"), R.id.txt_lowest_waist, "field 'mLowestWaist'", TextView.class);
		target.mGoodWaist = Utils.castView(Utils.findRequiredView(source, R.id.txt_good_waist, "field 'mGoodWaist'"), R.id.txt_good_waist, "field 'mGoodWaist'", TextView.class);
		target.mRecentWaist = Utils.castView(Utils.findRequiredView(source, R.id.txt_recent_waist, "field 'mRecentWaist'"), R.id.txt_recent_waist, "field 'mRecentWaist'", TextView.class);
	}

	/**
	 * Does nothing: every field stays assigned, and the fragment keeps its view references after
	 * this call.
	 */
	@Override
	public void unbind() {
	}
}
