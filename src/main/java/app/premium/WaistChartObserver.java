/*
 * An androidx Observer whose kind field picks one of two bodies. With kind 0 it saves a Boolean
 * membership result through the PremiumActivity's premiumChecker editor, and a true result also
 * turns off the ads flag. With any other kind it builds the report's waist line chart from a list
 * of TrackEntry, converting each value to the user's length unit. It also draws a flat target line
 * over the last 365 days and writes the min, max and recent waist labels.
 */
package app.premium;

import androidx.lifecycle.Observer;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.premium.PremiumActivity;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportFragment;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.TrackEntry;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Shared callback; {@code kind} selects which body {@link #onChanged} runs.
 */
public final class WaistChartObserver implements Observer
{
    /**
     * kind 0 needs a PremiumActivity and a Boolean. Any other kind needs a ReportFragment and a
     * List of TrackEntry.
     */
    public final int kind;
    public final Object target;

    public WaistChartObserver(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {

        switch (this.kind) {
            case 0:
            {
                PremiumActivity activity = (PremiumActivity) this.target;
                Boolean isMember = (Boolean) value;

                activity.getClass();

                // Unboxing here means a null value throws NullPointerException.
                boolean checkExistPremium = isMember;
                activity.premiumChecker.editor.putBoolean("PREMIUM_MEMBER", checkExistPremium);
                activity.premiumChecker.editor.commit();
                // Only a true result writes IS_SHOW_ADS. A false result leaves the stored ads flag
                // as it was.
                if (isMember) {
                    activity.premiumChecker.editor.putBoolean("IS_SHOW_ADS", false);
                    activity.premiumChecker.editor.commit();
                }
                break;
            }
            default:
            {
                ReportFragment fragment = (ReportFragment) target;
                List<TrackEntry> waists = (List<TrackEntry>)value;
                final ArrayList<Entry> waist = new ArrayList<Entry>();
                final ArrayList<Entry> target = new ArrayList<Entry>();
                // Today as whole days since the epoch, so the target line's x values are in days.
                // Example: day 19,700 gives a line from 19,335 to 19,700.
                final Long now = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                long before = now - 365L;
                long after = now;
                target.add(new Entry(before, fragment.targetWaist));
                target.add(new Entry(after, fragment.targetWaist));
                // With an empty list these starting values stay, so the labels show max 0.0 and
                // min 200.0.
                float highestWaist = 0f;
                float lowestWaist = 200f;
                final Iterator<TrackEntry> iterator = waists.iterator();
                TrackEntry entry;
                float recentWaist;
                while (iterator.hasNext()) {
                    entry = iterator.next();
                    recentWaist = entry.waist;
                    // 1 = feet, 2 = inches, otherwise centimetres
                    switch (fragment.unitPreferences.getLengthUnit()) {
                        case 1:
                            recentWaist = entry.waist / 30.48f;
                            break;
                        case 2:
                            recentWaist = entry.waist / 2.54f;
                            break;
                    }
                    if (recentWaist > highestWaist) {
                        highestWaist = recentWaist;
                    }
                    if (recentWaist < lowestWaist) {
                        lowestWaist = recentWaist;
                    }
                    waist.add(new Entry(entry.date, recentWaist));
                }
                // The placeholder point at today with value 75 keeps the waist set from being
                // empty. It does not change the min and max found above.
                if (waist.size() == 0) {
                    waist.add(new Entry(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()), 75.0f));
                }
                final LineDataSet targetSet = new LineDataSet(target, fragment.appContext.getResources().getString(R.string.txt_target));
                targetSet.setColor(fragment.appContext.getResources().getColor(R.color.Lime));
                targetSet.setLineWidth(3.0f);
                targetSet.setDrawValues(false);
                final LineDataSet waistSet = new LineDataSet(waist, fragment.getString(R.string.txt_waist_chart));
                // The waist line is scaled on the right axis, while the target line keeps the
                // default left axis, so the two lines are scaled separately.
                waistSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                waistSet.setColor(fragment.appContext.getResources().getColor(R.color.Orange));
                waistSet.setCircleColor(fragment.appContext.getResources().getColor(R.color.Red));
                waistSet.setLineWidth(2.0f);
                waistSet.setLineWidth(5.0f);
                waistSet.setDrawFilled(true);
                waistSet.setHighlightEnabled(true);
                // An alpha of 3 out of 255 leaves the filled area nearly transparent.
                waistSet.setFillAlpha(3);
                waistSet.setFillColor(fragment.appContext.getResources().getColor(R.color.DarkGreen));
                waistSet.setDrawValues(true);
                // The waist set is added first, so it is data set 0 and the target set is data set
                // 1.
                final LineData data = new LineData(waistSet, targetSet);
                data.notifyDataChanged();
                data.setValueTextSize(9.0f);
                fragment.mChartWaist.setData(data);
                // Set after setData. At most 20 x units (days) are visible, and the view then
                // moves to the newest day.
                fragment.mChartWaist.setVisibleXRangeMaximum(20.0f);
                final LineChart mChartWaist = fragment.mChartWaist;
                final float xChartMax = fragment.mChartWaist.getXChartMax();
                mChartWaist.moveViewToX(xChartMax);
                // The recent value comes from the CURRENT_WAIST preference rather than from the
                // list. It defaults to 75 and is converted with the same unit rule as the entries.
                recentWaist = fragment.unitPreferences.preferences.getFloat("CURRENT_WAIST", 75f);
                switch (fragment.unitPreferences.getLengthUnit()) {
                    case 1:
                        recentWaist /= 30.48f;
                        break;
                    case 2:
                        recentWaist /= 2.54f;
                        break;
                }
                // %.1f uses the default locale, so the decimal separator can be a comma.
                fragment.mLowestWaist.setText(fragment.getString(R.string.txt_min) + " " + String.format("%.1f", lowestWaist) + " " + fragment.unitPreferences.getLengthUnitLabel());
                fragment.mHighestWaist.setText(fragment.getString(R.string.txt_max) + " " + String.format("%.1f", highestWaist) + " "+ fragment.unitPreferences.getLengthUnitLabel());
                fragment.mRecentWaist.setText(fragment.getString(R.string.txt_recent) + " " + String.format("%.1f", recentWaist) + " " + fragment.unitPreferences.getLengthUnitLabel());
                break;
            }
        }
    }
 }
