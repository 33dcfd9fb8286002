/*
 * Rebuilds ReportActivity's weight line chart whenever the observed list of TrackEntry changes.
 * Weights are taken as stored when the settings are metric and multiplied into pounds otherwise.
 * They are tracked for the minimum and maximum and plotted against their dates on the right axis,
 * next to a flat target line at idealWeight over the past 365 days. Each call sets a new LineData,
 * then fills the lowest, highest and recent labels. The recent label shows the settings weight
 * rather than a list value.
 */
package app.report.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.TrackEntry;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public final class WeightChartObserver implements Observer<Object> {
    public final ReportActivity activity;

    public WeightChartObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List<TrackEntry> list = (List) obj;
        ArrayList<Entry> entries = new ArrayList();
        ArrayList<Entry> targetEntries = new ArrayList();
        // Day number since the epoch; the target line runs from 365 days before it up to it.
        long today = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        targetEntries.add(new Entry(today - 365, activity.idealWeight));
        targetEntries.add(new Entry(today, activity.idealWeight));
        // The minimum starts at the settings weight, so the lowest label never shows more than
        // that weight. With an empty list it shows that weight, and the highest label shows 0.0.
        float lowest = activity.userSettings.getWeight();
        float highest = 0.0f;
        for (TrackEntry trackEntry : list) {
            float weightInUnit;
            // Metric keeps the stored weight; otherwise 70 becomes 70 × 2.20462 ≈ 154.3.
            if (activity.userSettings.isMetric()) {
                weightInUnit = trackEntry.weight;
            } else {
                // Pounds per kilogram
                weightInUnit = trackEntry.weight * 2.20462f;
            }
            if (weightInUnit > highest) {
                highest = weightInUnit;
            }
            if (weightInUnit < lowest) {
                lowest = weightInUnit;
            }
            // The x value must share today's day units for the weight line to meet the target
            // line.
            entries.add(new Entry(trackEntry.date, weightInUnit));
        }
        if (entries.size() == 0) {
            // An empty list is drawn as one point of 65 at today, so the set is not empty. The
            // labels keep the values from the loop.
            entries.add(new Entry(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()), 65.0f));
        }
        LineDataSet targetSet = new LineDataSet(targetEntries, activity.getResources().getString(R.string.txt_target_weight));
        targetSet.setColor(activity.getResources().getColor(R.color.Green));
        targetSet.setLineWidth(3.0f);
        targetSet.setDrawValues(false);
        LineDataSet weightSet = new LineDataSet(entries, activity.getString(R.string.txt_weight_chart));
        // Only the weight set uses the right axis; the target set stays on the default left axis.
        weightSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        weightSet.setColor(activity.getResources().getColor(R.color.colorAccent));
        weightSet.setCircleColor(activity.getResources().getColor(R.color.Red));
        weightSet.setLineWidth(5.0f);
        weightSet.setDrawFilled(true);
        weightSet.setHighlightEnabled(true);
        // An alpha of 3 out of 255 gives a barely visible fill.
        weightSet.setFillAlpha(3);
        activity.getResources().getColor(R.color.Red);
        weightSet.setFillColor(activity.getResources().getColor(R.color.DarkGreen));
        weightSet.setDrawValues(true);
        // The weight set is index 0 and the target set index 1.
        LineData lineData = new LineData(weightSet, targetSet);
        lineData.notifyDataChanged();
        lineData.setValueTextSize(9.0f);
        activity.mChartWeight.setData(lineData);
        // Limits the view to 20 day units and scrolls to the newest entry.
        activity.mChartWeight.setVisibleXRangeMaximum(20.0f);
        activity.mChartWeight.moveViewToX(activity.mChartWeight.getXChartMax());
        TextView textView = activity.mLowestWeight;
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getString(R.string.txt_lowest_weight));
        sb.append(" ");
        sb.append(String.format("%.1f", lowest));
        sb.append(" ");
        sb.append(activity.userSettings.getWeightUnit());
        textView.setText(sb.toString());
        textView = activity.mHighestWeight;
        sb = new StringBuilder();
        sb.append(activity.getString(R.string.txt_highest_weight));
        sb.append(" ");
        sb.append(String.format("%.1f", highest));
        sb.append(" ");
        sb.append(activity.userSettings.getWeightUnit());
        textView.setText(sb.toString());
        TextView recentView = activity.mRecentWeight;
        StringBuilder recentText = new StringBuilder();
        recentText.append(activity.getString(R.string.recent));
        recentText.append(" ");
        // Taken straight from the settings, not from the list. "%.1f" follows the default locale's
        // decimal mark.
        recentText.append(String.format("%.1f", activity.userSettings.getWeight()));
        recentText.append(" ");
        recentText.append(activity.userSettings.getWeightUnit());
        recentView.setText(recentText.toString());
    }
}
