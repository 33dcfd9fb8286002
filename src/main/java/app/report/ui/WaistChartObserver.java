/*
 * Rebuilds ReportActivity's waist line chart whenever the observed list of TrackEntry changes.
 * Each waist is converted from centimetres to the user's unit, tracked for the minimum and
 * maximum, and plotted against its date on the right axis. A flat target line at idealWaist spans
 * the past 365 days beside it. A new LineData replaces the chart's data on every call. Three
 * labels then show the minimum, the maximum and the current waist read from preferences.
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

/**
 * The waist chart of ReportActivity (target).
 */
public final class WaistChartObserver implements Observer<Object> {
    public final Object target;

    public WaistChartObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        ReportActivity activity = (ReportActivity) this.target;
        List<TrackEntry> list = (List) obj;
        ArrayList<Entry> entries = new ArrayList();
        ArrayList<Entry> targetEntries = new ArrayList();
        // Today as a day number since the epoch, the x scale the target line uses.
        long today = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        targetEntries.add(new Entry(today - 365, activity.idealWaist));
        targetEntries.add(new Entry(today, activity.idealWaist));
        // The minimum starts at 200 and the maximum at 0, so an empty list leaves the labels at
        // 200.0 and 0.0.
        float lowest = 200.0f;
        float highest = 0.0f;
        for (TrackEntry trackEntry : list) {
            int unitSystem = activity.userSettings.getUnitSystem();
            // Waist is stored in centimetres; 1 shows feet, 2 shows inches
            float waistCmToUnit;
            // Example for 76.2 cm: system 1 gives 2.5, system 2 gives 30.0, and any other value
            // keeps 76.2.
            if (unitSystem != 1) {
                if (unitSystem != 2) {
                    waistCmToUnit = trackEntry.waist;
                } else {
                    waistCmToUnit = trackEntry.waist / 2.54f;
                }
            } else {
                waistCmToUnit = trackEntry.waist / 30.48f;
            }
            if (waistCmToUnit > highest) {
                highest = waistCmToUnit;
            }
            if (waistCmToUnit < lowest) {
                lowest = waistCmToUnit;
            }
            // The target line is plotted at today's day number, so the entry date must use the
            // same day units for the two lines to line up.
            entries.add(new Entry(trackEntry.date, waistCmToUnit));
        }
        // An empty list still gets one point of 75 at today, so the waist set is never empty. The
        // min and max labels were already computed and are not affected.
        if (entries.size() == 0) {
            entries.add(new Entry(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()), 75.0f));
        }
        LineDataSet targetSet = new LineDataSet(targetEntries, activity.getResources().getString(R.string.txt_target));
        targetSet.setColor(activity.getResources().getColor(R.color.Lime));
        targetSet.setLineWidth(3.0f);
        targetSet.setDrawValues(false);
        LineDataSet waistSet = new LineDataSet(entries, activity.getString(R.string.txt_waist_chart));
        // Only the waist set is bound to the right axis; the target set keeps the library's
        // default, the left axis.
        waistSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        waistSet.setColor(activity.getResources().getColor(R.color.Orange));
        waistSet.setCircleColor(activity.getResources().getColor(R.color.Red));
        waistSet.setLineWidth(2.0f);
        // Overrides the width of 2.0 set just above, so the line is drawn 5 wide.
        waistSet.setLineWidth(5.0f);
        waistSet.setDrawFilled(true);
        waistSet.setHighlightEnabled(true);
        // An alpha of 3 out of 255 leaves the fill almost transparent.
        waistSet.setFillAlpha(3);
        activity.getResources().getColor(R.color.Red);
        waistSet.setFillColor(activity.getResources().getColor(R.color.DarkGreen));
        waistSet.setDrawValues(true);
        // The waist set is index 0 and the target set index 1.
        LineData lineData = new LineData(waistSet, targetSet);
        lineData.notifyDataChanged();
        lineData.setValueTextSize(9.0f);
        activity.mChartWaist.setData(lineData);
        // At most 20 day units are visible, scrolled to the newest date.
        activity.mChartWaist.setVisibleXRangeMaximum(20.0f);
        activity.mChartWaist.moveViewToX(activity.mChartWaist.getXChartMax());
        // The recent label uses the stored CURRENT_WAIST, or 75 when absent, rather than the list,
        // converted by the same unit rules.
        float waist = activity.userSettings.preferences.getFloat("CURRENT_WAIST", 75f);
        if (activity.userSettings.getUnitSystem() == 1) {
            waist /= 30.48f;
        } else if (activity.userSettings.getUnitSystem() == 2) {
            waist /= 2.54f;
        }
        TextView textView = activity.mLowestWaist;
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getString(R.string.txt_min));
        sb.append(" ");
        // "%.1f" follows the default locale, so the decimal mark may be a comma.
        sb.append(String.format("%.1f", lowest));
        sb.append(" ");
        sb.append(activity.userSettings.getWaistUnit());
        textView.setText(sb.toString());
        textView = activity.mHighestWaist;
        sb = new StringBuilder();
        sb.append(activity.getString(R.string.txt_max));
        sb.append(" ");
        sb.append(String.format("%.1f", highest));
        sb.append(" ");
        sb.append(activity.userSettings.getWaistUnit());
        textView.setText(sb.toString());
        textView = activity.mRecentWaist;
        StringBuilder recentText = new StringBuilder();
        recentText.append(activity.getString(R.string.txt_recent));
        recentText.append(" ");
        recentText.append(String.format("%.1f", waist));
        recentText.append(" ");
        recentText.append(activity.userSettings.getWaistUnit());
        textView.setText(recentText.toString());
    }
}
