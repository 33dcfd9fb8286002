package com.velnevio.muaythaitrainer.activity.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.RoundedBarChart;
import com.github.mikephil.charting.charts.LineChart;

import app.click.ViewFinder;

public class ReportFragment_ViewBinding implements Unbinder {
	public ReportFragment_ViewBinding(ReportFragment target, View source) {
		target.mChartWeight = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.weight_line_chart, "field 'mChartWeight'"), R.id.weight_line_chart, "field 'mChartWeight'", LineChart.class);
		target.mChartWaist = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.waist_chart, "field 'mChartWaist'"), R.id.waist_chart, "field 'mChartWaist'", LineChart.class);
		target.mCaloriesChart = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.calorie_bar_chart, "field 'mCaloriesChart'"), R.id.calorie_bar_chart, "field 'mCaloriesChart'", RoundedBarChart.class);
		target.mChartYUnit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_chart_y, "field 'mChartYUnit'"), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
		target.mHighestWeight = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_highest_weight, "field 'mHighestWeight'"), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
		target.mLowestWeight = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_lowest_weight, "field 'mLowestWeight'"), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
		target.mGoodWeight = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_good_weight, "field 'mGoodWeight'"), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
		target.mRecentWeight = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_recent_weight, "field 'mRecentWeight'"), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
		target.mWaistChartYUnit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_waist_chart_y, "field 'mWaistChartYUnit'"), R.id.txt_waist_chart_y, "field 'mWaistChartYUnit'", TextView.class);
		target.mHighestWaist = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_highest_waist, "field 'mHighestWaist'"), R.id.txt_highest_waist, "field 'mHighestWaist'", TextView.class);
		target.mLowestWaist = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_lowest_waist, "field 'mLowestWaist'"), R.id.txt_lowest_waist, "field 'mLowestWaist'", TextView.class);
		target.mGoodWaist = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_good_waist, "field 'mGoodWaist'"), R.id.txt_good_waist, "field 'mGoodWaist'", TextView.class);
		target.mRecentWaist = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_recent_waist, "field 'mRecentWaist'"), R.id.txt_recent_waist, "field 'mRecentWaist'", TextView.class);
	}
}
