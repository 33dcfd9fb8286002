/*
 * Redraws ReportActivity's calorie bar chart each time the observed list of slots changes.
 * onChanged casts the stored target to ReportActivity and the value to a list of Slot, and turns
 * each slot into a bar entry. It then either builds the chart's first data set or swaps the new
 * entries into the existing one. In both cases it limits the view and scrolls to the right end.
 */
package app.report.ui;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;

import app.model.Slot;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The calorie bars of ReportActivity (target): one bar per history day.
 */
public final class CaloriesChartObserver implements Observer<Object> {
    /**
     * Held as Object and cast on every change, so anything other than a ReportActivity throws
     * ClassCastException in onChanged.
     */
    public final Object target;

    public CaloriesChartObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public void onChanged(Object obj) {
        ReportActivity activity = (ReportActivity) this.target;
        ArrayList entries = new ArrayList();
        // One bar per slot: x is the day number slot.time.millis and y is slot.totalCalories().
        for (Slot slot : (List<Slot>) obj) {
            entries.add(new BarEntry(slot.time.millis, slot.totalCalories()));
        }
        // With no data, or data holding no sets, a fresh red set is built. Later calls reuse set
        // 0, recolor it to colorAccent and replace only its entries.
        if (activity.mCaloriesChart.getData() == null || ((BarData) activity.mCaloriesChart.getData()).getDataSetCount() <= 0) {
            DataSet barSeries = new BarDataSet(entries, activity.getResources().getString(R.string.txt_calories_burn));
            // Opaque red
            int[] colors = {Color.RED};
            ArrayList<Integer> colorList = new ArrayList();
            for (int index = 0; index < colors.length; index++) {
                colorList.add(colors[index]);
            }
            barSeries.setColors(colorList);
            ArrayList dataSets = new ArrayList();
            dataSets.add(barSeries);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10.0f);
            // With one x unit per day, a width of 0.9 leaves a 0.1-unit gap between the bars of
            // adjacent days.
            barData.setBarWidth(0.9f);
            activity.mCaloriesChart.setData(barData);
        } else {
            BarDataSet barSeries = (BarDataSet) ((BarData) activity.mCaloriesChart.getData()).getDataSetByIndex(0);
            barSeries.setColor(activity.getResources().getColor(R.color.colorAccent));
            // The entries are replaced first; then the set, the data and the chart are notified in
            // that order, so each recomputes its ranges before the redraw.
            barSeries.setEntries(entries);
            barSeries.notifyDataSetChanged();
            ((BarData) activity.mCaloriesChart.getData()).notifyDataChanged();
            activity.mCaloriesChart.notifyDataSetChanged();
        }
        // Applied after data is set. It shows at most ten days and scrolls so the largest x, the
        // newest day, sits at the right edge.
        activity.mCaloriesChart.setVisibleXRangeMaximum(10.0f);
        activity.mCaloriesChart.moveViewToX(activity.mCaloriesChart.getXChartMax());
    }
}
