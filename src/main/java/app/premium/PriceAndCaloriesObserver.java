/*
 * An androidx Observer whose kind field picks one of two bodies. With kind 0 it reads the monthly
 * and yearly subscription products from a billing ProductDetails map and fills the premium
 * screen's price labels, including a savings percentage and a per-month share of the yearly price.
 * With any other kind it turns a list of Slot into bar entries (x from the slot time in millis, y
 * from its total calories) and puts them into the report's calories chart, then scrolls the chart
 * to its right end.
 */
package app.premium;

import android.graphics.Color;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.premium.PremiumActivity;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportFragment;
import com.velnevio.muaythaitrainer.custom.RoundedBarChart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.model.Slot;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

/**
 * Shared callback; {@code kind} selects which body {@link #onChanged} runs.
 */
public final class PriceAndCaloriesObserver implements Observer
{
    /**
     * kind 0 needs a PremiumActivity and a Map of products keyed by id. Any other kind needs a
     * ReportFragment and a List of Slot.
     */
    public final int kind;
    public final Object target;

    public PriceAndCaloriesObserver(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:  {

                PremiumActivity activity = (PremiumActivity) this.target;
                Map<String, ProductDetails> productDetails = (Map<String, ProductDetails>) value;
                activity.getClass();
                // If the monthly product is missing, the starting value 2 stays and is the monthly
                // price used in the savings percentage below.
                long monthlyMicros = 2L;
                long yearlyMicros = 0L;
                ProductDetails skuDetails1 = (ProductDetails) productDetails.get("premium_monthly");
                Log.d("HAHA", "skuDetailsYearly check");
                if (skuDetails1 != null) {
                    // Uses the first pricing phase of the first offer. An empty offer or phase
                    // list makes get(0) throw IndexOutOfBoundsException.
                    monthlyMicros = skuDetails1.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
                    activity.tvMonthPrice.setText(String.format(activity.getString(R.string.abbr_x_mth_gpt), new Object[] { skuDetails1.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() }));
                } else {
                    Log.d("HAHA", "skuDetailsMonthly!= null");
                }
                ProductDetails skuDetails2 = (ProductDetails) productDetails.get("premium_yearly");
                if (skuDetails2!= null) {
                    // The yearly figures come from the phase that selectPlanDetail returns. The
                    // same call is repeated below for the formatted price and for the per-month
                    // text.
                    yearlyMicros = PremiumActivity.selectPlanDetail(skuDetails2).getPriceAmountMicros();
                    // Long arithmetic is needed because the intermediate product passes the int
                    // range. Example: monthly 9,990,000 and yearly 59,990,000 micros give
                    // 119,880,000 − 59,990,000 = 59,890,000, times 100 = 5,989,000,000. Dividing
                    // by 12 gives 499,083,333, and dividing by 9,990,000 truncates to 49, so the
                    // text is "49%".
                    String savePercent = (monthlyMicros > 0L ? (int) ((monthlyMicros * 12L - yearlyMicros) * 100L / 12L / monthlyMicros) : 0) + "%";
                    String yearlyPrice = PremiumActivity.selectPlanDetail((ProductDetails) skuDetails2).getFormattedPrice();

                    activity.tvOffYear.setText(String.format(
                            activity.getString(R.string.premium_price_save_2), savePercent));
                    activity.tvDes1.setText(String.format(
                            activity.getString(R.string.free_7_days_trial_then_xx_year),
                            yearlyPrice ));
                    // The pattern strips digits, dots and commas from the formatted price and
                    // keeps the rest as the symbol. The micros / 12 is long division before the
                    // float conversion. Example: "$59.99" at 59,990,000 micros becomes "$" and
                    // 4,999,166 / 1e6, shown as "$5.00". "59,99 €" keeps the space, giving "
                    // €5.00".
                    ProductDetails.PricingPhase select = PremiumActivity.selectPlanDetail(skuDetails2);
                    // currency symbol of the yearly price followed by its monthly share
                    activity.tvYearToMonth.setText(
                            String.format(activity.getString(R.string.iap_only_x_per_mth_gpt), new Object[] { String.format("%s%.2f", Pattern.compile("[0-9.,]").matcher(select.getFormattedPrice()).replaceAll(""), (Float)(((float)(select.getPriceAmountMicros() / 12L / 1000000.0F)))) }));
                    // The yearly label reuses the formatted yearly price taken above.
                    activity.tvYearPrice.setText(
                            String.format(activity.getString(R.string.txt_x_year_gpt), yearlyPrice));
                } else {
                    Log.d("HAHA", "skuDetailsYearly!= null");
                }
                break;
                }
            default:
            {
                final ReportFragment fragment = (ReportFragment) target;
                final List<Slot> weights = (List<Slot>)value;
                // An empty list leaves yVals empty, and the chart then gets a data set with no
                // bars.
                final ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
                final Iterator iterator = weights.iterator();
                while (iterator.hasNext()) {
                    Slot slot= (Slot) iterator.next();
                    yVals.add(new BarEntry(slot.time.millis, slot.totalCalories()));
                }
                // When the chart already holds a data set, its first set is reused and only its
                // entries are replaced. The notify calls go from set to data to chart so that each
                // level recalculates its min/max and axes before the redraw.
                if (fragment.mCaloriesChart.getData() != null && ((BarData) fragment.mCaloriesChart.getData()).getDataSetCount() > 0)
                {
                    final BarDataSet set = (BarDataSet) ((BarData) fragment.mCaloriesChart.getData()).getDataSetByIndex(0);
                    // A reused set is coloured colorAccent, while a newly built set below is red.
                    set.setColor(fragment.appContext.getResources().getColor(R.color.colorAccent));
                    set.setEntries(yVals);
                    set.notifyDataSetChanged();
                    ((BarData)fragment.mCaloriesChart.getData()).notifyDataChanged();
                    fragment.mCaloriesChart.notifyDataSetChanged();
                }
                else
                {
                    // This branch runs on the first delivery, or whenever the chart has no data
                    // sets.
                    final DataSet caloriesSet = new BarDataSet(yVals, fragment.appContext.getResources().getString(R.string.txt_calories_burn));
                    // single red bar colour
                    final int[] colors = {Color.RED};
                    final ArrayList<Integer> colorList = new ArrayList<Integer>();
                    for (int color : colors) {
                        colorList.add(color);
                    }
                    caloriesSet.setColors(colorList);
                    final ArrayList dataSets = new ArrayList();
                    dataSets.add(caloriesSet);
                    final BarData data = new BarData(dataSets);
                    data.setValueTextSize(10.0F);
                    // Bar width is in x-axis units. Here those units are the millisecond
                    // timestamps of the entries.
                    data.setBarWidth(0.9f);
                    fragment.mCaloriesChart.setData(data);
                }
                // This is applied after setData, since the visible range depends on the data now
                // on the chart. The view shows at most 10 x units and then moves to xChartMax, so
                // the newest entries are in view.
                fragment.mCaloriesChart.setVisibleXRangeMaximum(10.0f);
                final RoundedBarChart mCaloriesChart = fragment.mCaloriesChart;
                final float xChartMax = fragment.mCaloriesChart.getXChartMax();
                mCaloriesChart.moveViewToX(xChartMax);
                break;
            }
        }
    }
}
