package app.report.ui;

import android.widget.TextView;

import androidx.lifecycle.v_2;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.TrackEntry;

import chartdata.ChartEntry;
import chartdata.LineChartData;
import chartdata.LineSeries;

import chartview.AxisConfig;

import tasks.SuccessHandler;
import tasks.TaskResult;
import tasks.TaskResults;

/**
 * The target's type depends on the role in use: ReportActivity for d and a_2.a_3 for handle. Any
 * other type fails the cast.
 */
public final class WaistChartObserver implements v_2, SuccessHandler {
    public final Object target;

    public WaistChartObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public final void d(Object obj) {
        ReportActivity activity = (ReportActivity) this.target;
        List<TrackEntry> list = (List) obj;
        int i = ReportActivity.DEFAULT_POSITION;
        activity.getClass();
        ArrayList<ChartEntry> entries = new ArrayList();
        ArrayList<ChartEntry> targetEntries = new ArrayList();
        // Days since the epoch in UTC. The target line spans the last 365 days at idealWaist: if
        // today is day 20000, it runs from day 19635 to 20000.
        Long today = Long.valueOf(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
        targetEntries.add(new ChartEntry(today.longValue() - 365, activity.idealWaist));
        targetEntries.add(new ChartEntry(today.longValue(), activity.idealWaist));
        // Lowest starts at 200, so values above 200 in the display unit never lower it. With no
        // entries the labels read min 200.0 and max 0.0.
        float lowest = 200.0f;
        float highest = 0.0f;
        for (TrackEntry trackEntry : list) {
            // Any unit value other than 1 or 2 keeps centimetres. For example, 76.2 cm becomes
            // 30.0 inches or 2.5 feet.
            int unitSystem = activity.userSettings.getUnitSystem();
            // Waist is stored in centimetres; 1 shows feet, 2 shows inches
            float waistCmToUnit;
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
            entries.add(new ChartEntry(trackEntry.time, waistCmToUnit));
        }
        // A placeholder at today with value 75 keeps the series non-empty. It is added after the
        // loop, so min and max ignore it.
        if (entries.size() == 0) {
            entries.add(new ChartEntry(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()), 75.0f));
        }
        LineSeries targetSet = new LineSeries(activity.getResources().getString(R.string.txt_target), targetEntries);
        targetSet.setColor(activity.getResources().getColor(R.color.Lime));
        targetSet.setLineWidth(3.0f);
        targetSet.drawValues = false;
        LineSeries waistSet = new LineSeries(activity.getString(R.string.txt_waist_chart), entries);
        waistSet.axisDependency = AxisConfig.Dependency.RIGHT;
        waistSet.setColor(activity.getResources().getColor(R.color.Orange));
        waistSet.setCircleColor(activity.getResources().getColor(R.color.Red));
        waistSet.setLineWidth(2.0f);
        waistSet.setLineWidth(5.0f);
        waistSet.drawFilled = true;
        waistSet.highlightEnabled = true;
        waistSet.applyFillStyle();
        waistSet.fillAlpha = 3;
        // The returned colour is not used.
        activity.getResources().getColor(R.color.Red);
        waistSet.fillColor = activity.getResources().getColor(R.color.DarkGreen);
        waistSet.drawValues = true;
        LineChartData lineData = new LineChartData(waistSet, targetSet);
        lineData.recalculate();
        lineData.setValueTextSize(9.0f);
        activity.mChartWaist.setData(lineData);
        activity.mChartWaist.setVisibleXRangeMaximum(20.0f);
        activity.mChartWaist.o(activity.mChartWaist.getXChartMax());
        // Recent is the saved waist setting, not the latest entry. It is converted with the same
        // rule as the entries.
        float waist = activity.userSettings.getWaist();
        if (activity.userSettings.getUnitSystem() == 1) {
            waist /= 30.48f;
        } else if (activity.userSettings.getUnitSystem() == 2) {
            waist /= 2.54f;
        }
        TextView textView = activity.mLowestWaist;
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getString(R.string.txt_min));
        sb.append(" ");
        sb.append(String.format("%.1f", new Object[]{Float.valueOf(lowest)}));
        sb.append(" ");
        sb.append(activity.userSettings.getWaistUnit());
        textView.setText(sb.toString());
        textView = activity.mHighestWaist;
        sb = new StringBuilder();
        sb.append(activity.getString(R.string.txt_max));
        sb.append(" ");
        sb.append(String.format("%.1f", new Object[]{Float.valueOf(highest)}));
        sb.append(" ");
        sb.append(activity.userSettings.getWaistUnit());
        textView.setText(sb.toString());
        textView = activity.mRecentWaist;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(activity.getString(R.string.txt_recent));
        sb2.append(" ");
        sb2.append(String.format("%.1f", new Object[]{Float.valueOf(waist)}));
        sb2.append(" ");
        sb2.append(activity.userSettings.getWaistUnit());
        textView.setText(sb2.toString());
    }

    @Override
    public final TaskResult handle(Object obj) {
        Object response = this.target;
        int[] codes = com.google.firebase.remoteconfig.internal.a_2.j;
        return TaskResults.completed((com.google.firebase.remoteconfig.internal.a_2.a_3) response);
    }
}
