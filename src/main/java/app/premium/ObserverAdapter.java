/*
 * Serves as one LiveData observer for two screens, choosing its body by the index fixed at
 * construction. Index 0 treats the target as a PremiumActivity and the value as a map of product
 * details, and shows one product's formatted price. Any other index treats the target as a
 * ReportFragment and the value as a list of TrackEntry rows. It builds a weight line chart with a
 * flat target-weight line and fills the lowest, highest and recent weight labels.
 */
package app.premium;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.premium.PremiumActivity;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.model.TrackEntry;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public final class ObserverAdapter implements Observer
{
    public final int index;
    public final Object target;

    @Override
    public final void onChanged(Object o)
    {
        // The casts below depend on index and target matching, and on the posted value having the
        // expected type; a mismatch throws ClassCastException inside onChanged.
        switch(index)
        {
            case 0:
                PremiumActivity activity = (PremiumActivity)target;
                Map<String, ProductDetails> skuDetailsMap = (Map<String, ProductDetails>)o;
                // Only the key "premium_lelf_time" is read; if it is absent, the price text is
                // left unchanged.
                ProductDetails productDetails = skuDetailsMap.get("premium_lelf_time");
                if(productDetails != null) {
                    activity.tvLifeTimePrice.setText(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                }
                break;
            default:
                ReportFragment fragment = (ReportFragment)this.target;

                List<TrackEntry> trackEntries = (List<TrackEntry>)o;

                List<Entry> yValues = new ArrayList<>();
                List<Entry> targetValues = new ArrayList<>();

                Calendar myCalendar = Calendar.getInstance();
                // Whole days since the epoch from UTC milliseconds, e.g. 86,400,000 ms gives day
                // 1; entry.date is plotted on the same axis.
                long nowDay = TimeUnit.MILLISECONDS.toDays(myCalendar.getTimeInMillis());
                // The two points share targetWeight, so the target line is horizontal; for
                // example, nowDay 20000 gives x from 19635 to 20000.
                targetValues.add(new Entry(nowDay - (365),fragment.targetWeight));
                targetValues.add(new Entry(nowDay,fragment.targetWeight));

                // These start values let the first entry replace both; with an empty list the
                // labels show 1000.0 and 0.0.
                float lowest = 1000;
                float highest = 0;

                for (TrackEntry entry : trackEntries) {
                    float recentWeight = 0;
                    // The imperial display value is the stored weight times 2.20462; for example,
                    // 70 becomes about 154.3.
                    if(fragment.unitPreferences.isMetric()){
                        recentWeight = entry.weight;
                    }else {
                        recentWeight = (2.20462f) * entry.weight;
                    }
                    if (recentWeight > highest) {
                        highest = recentWeight;
                    }

                    if (recentWeight < lowest) {
                        lowest = recentWeight;
                    }
                    // x is entry.date as stored, so it must be on the same day-count axis as
                    // nowDay for both lines to line up.
                    yValues.add(new Entry(entry.date, recentWeight));
                }

                // An empty list gets one placeholder point at today with y 65 so the chart still
                // has data; lowest and highest are not updated from it.
                if (yValues.size() == 0) {
                    yValues.add(new Entry(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()), 65));
                }

                LineDataSet setTarget = new LineDataSet(targetValues, fragment.appContext.getResources().getString(R.string.txt_target_weight));
                setTarget.setColor(fragment.appContext.getResources().getColor(R.color.Green));
                setTarget.setLineWidth(3);
                setTarget.setDrawValues(false);


                // This set is tied to the right axis, while the target set keeps the library's
                // default axis.
                LineDataSet lineDataSet = new LineDataSet(yValues, fragment.getString(R.string.txt_weight_chart));
                lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                lineDataSet.setColor(fragment.appContext.getResources().getColor(R.color.colorAccent));
                lineDataSet.setCircleColor(fragment.appContext.getResources().getColor(R.color.Red));
                lineDataSet.setLineWidth(5);
                lineDataSet.setDrawFilled(true);
                lineDataSet.setHighlightEnabled(true);
                // Fill alpha is on a 0 to 255 scale, so 3 makes the fill almost transparent.
                lineDataSet.setFillAlpha(3);


                int color = fragment.appContext.getResources().getColor(R.color.Red);
                lineDataSet.setFillColor(fragment.appContext.getResources().getColor(R.color.DarkGreen));
                lineDataSet.setDrawValues(true);

                // The weight set is added first and the target set second.
                LineData lineData = new LineData(lineDataSet, setTarget);
                lineData.notifyDataChanged();
                lineData.setValueTextSize(9f);
                fragment.mChartWeight.setData(lineData);
                // At most 20 x units, which are days here, are visible at once, and the view
                // scrolls to the right end so the latest days show.
                fragment.mChartWeight.setVisibleXRangeMaximum(20);
                fragment.mChartWeight.moveViewToX(fragment.mChartWeight.getXChartMax());


                // Weights are shown with one decimal place in the default locale, followed by the
                // unit label from the preferences.
                String weightLowestStr = fragment.getString(R.string.txt_lowest_weight) + " " + String.format("%.1f", lowest) + " " + fragment.unitPreferences.getUnitLabel();
                fragment.mLowestWeight.setText(weightLowestStr);

                String weightHighestStr = fragment.getString(R.string.txt_highest_weight) + " " + String.format("%.1f", highest) + " " + fragment.unitPreferences.getUnitLabel();
                fragment.mHighestWeight.setText(weightHighestStr);

                // The recent weight comes from the unit preferences, not from the observed
                // entries.
                float weightRecent = fragment.unitPreferences.getRecentWeight();
                String recent = fragment.getString(R.string.recent) + " " + String.format("%.1f", weightRecent) + " " + fragment.unitPreferences.getUnitLabel();
                fragment.mRecentWeight.setText(recent);
                break;
        }
    }

    /**
     * @param index       selects the body that the callbacks run
     * @param target      the object that body works on
     */
    public ObserverAdapter(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
