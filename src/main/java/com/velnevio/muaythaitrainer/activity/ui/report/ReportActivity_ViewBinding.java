/*
 * Fills the thirteen @BindView fields of ReportActivity from an inflated view tree, one lookup per
 * field. ButterKnife.bind(this) in ReportActivity creates this object with the activity and its
 * root view, which is why binding must follow setContentView. Each lookup fails immediately with a
 * message naming the field if the id is absent or the view has a different type, so a layout
 * change shows up when the screen opens rather than as a later null.
 */
package com.velnevio.muaythaitrainer.activity.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.RoundedBarChart;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.internal.Utils;

public class ReportActivity_ViewBinding
        implements Unbinder {
    /**
     * All assignments happen in this constructor, so the fields are set once it returns and were
     * null before it ran.
     */
    public ReportActivity_ViewBinding(
            ReportActivity target,
            View source
    ) {

        // The inner call finds the view by id and throws if it is missing; the outer call casts it
        // to the field's type and throws if the cast fails, with the quoted field name in either
        // error message.
        target.mChartWeight = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.weight_line_chart,
                "field 'mChartWeight'"
        ), R.id.weight_line_chart, "field 'mChartWeight'", LineChart.class);
        target.mChartWaist = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.waist_chart,
                "field 'mChartWaist'"
        ), R.id.waist_chart, "field 'mChartWaist'", LineChart.class);
        // The calorie view must be the custom RoundedBarChart, not a plain bar chart, or this cast
        // fails.
        target.mCaloriesChart = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.calorie_bar_chart,
                "field 'mCaloriesChart'"
        ), R.id.calorie_bar_chart, "field 'mCaloriesChart'", RoundedBarChart.class);
        target.mChartYUnit = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.txt_chart_y,
                "field 'mChartYUnit'"
        ), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
        target.mHighestWeight = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.txt_highest_weight,
                "field 'mHighestWeight'"
        ), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
        target.mLowestWeight = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.txt_lowest_weight,
                "field 'mLowestWeight'"
        ), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
        target.mGoodWeight = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.txt_good_weight,
                "field 'mGoodWeight'"
        ), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
        target.mRecentWeight = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.txt_recent_weight,
                "field 'mRecentWeight'"
        ), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
        target.mWaistChartYUnit = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.txt_waist_chart_y,
                "field 'mWaistChartYUnit'"
        ), R.id.txt_waist_chart_y, "field 'mWaistChartYUnit'", TextView.class);
        target.mHighestWaist = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.txt_highest_waist,
                "field 'mHighestWaist'"
        ), R.id.txt_highest_waist, "field 'mHighestWaist'", TextView.class);
        target.mLowestWaist = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.txt_lowest_waist,
                "field 'mLowestWaist'"
        ), R.id.txt_lowest_waist, "field 'mLowestWaist'", TextView.class);
        target.mGoodWaist = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.txt_good_waist,
                "field 'mGoodWaist'"
        ), R.id.txt_good_waist, "field 'mGoodWaist'", TextView.class);
        target.mRecentWaist = Utils.findRequiredViewAsType(Utils.findRequiredView(
                source,
                R.id.txt_recent_waist,
                "field 'mRecentWaist'"
        ), R.id.txt_recent_waist, "field 'mRecentWaist'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
