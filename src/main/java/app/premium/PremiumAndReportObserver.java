/*
 * An androidx Observer whose kind field picks one of two bodies for the same callback. With kind 0
 * the target is a PremiumActivity and the value an Integer plan index (0, 1 or 2): the matching
 * plan row gets the selected style, and the two description labels and two discount backgrounds
 * are switched to suit that plan. With any other kind the target is a ReportFragment, and each
 * change rebuilds the weight and waist charts.
 */
package app.premium;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.premium.PremiumActivity;
import com.velnevio.muaythaitrainer.activity.ui.report.ReportFragment;

/**
 * Shared callback; {@code kind} selects which body {@link #onChanged} runs.
 */
public final class PremiumAndReportObserver implements Observer
{
    /**
     * 0 runs the plan-selection body and any other value runs the report body. Target must be the
     * type that body casts to, or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public PremiumAndReportObserver(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value)
    {
        switch (this.kind) {
            case 0:
                {
                    PremiumActivity activity = (PremiumActivity) this.target;
                    // Each comparison below unboxes this Integer, so a null value throws
                    // NullPointerException.
                    Integer integer = (Integer)value;
                    // The row whose index matches gets true and the others get false. Example: 1
                    // styles only llYearly. An index outside 0..2 passes false to all three.
                    PremiumActivity.applySelectionStyle((ViewGroup) activity.llLifetime, integer == 0);
                    PremiumActivity.applySelectionStyle((ViewGroup) activity.llYearly, integer == 1);
                    PremiumActivity.applySelectionStyle((ViewGroup) activity.llMonthly, integer == 2);
                    if (integer == 0)
                    {
                        activity.tvDes1.setVisibility(View.INVISIBLE);
                        activity.tvDes2.setVisibility(View.INVISIBLE);
                        activity.clFlower2.setBackgroundResource(R.drawable.ic_discount_2);
                        activity.clFlower1.setBackgroundResource(R.drawable.ic_discount);
                    }
                    else if (integer == 1)
                    {
                        activity.tvDes1.setVisibility(View.VISIBLE);
                        activity.tvDes2.setVisibility(View.VISIBLE);
                        activity.clFlower2.setBackgroundResource(R.drawable.ic_discount);
                        activity.clFlower1.setBackgroundResource(R.drawable.ic_discount_2);
                    }
                    else
                    {
                        activity.clFlower2.setBackgroundResource(R.drawable.ic_discount);
                        activity.clFlower1.setBackgroundResource(R.drawable.ic_discount);
                        activity.tvDes1.setVisibility(View.VISIBLE);
                        activity.tvDes2.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            default:
            {
                ReportFragment fragment = (ReportFragment) this.target;
                Boolean changed = (Boolean)value;
                fragment.setupWeightChart();
                fragment.loadWeightChartData();
                fragment.setupWaistChart();
                fragment.loadWaistChartData();
                break;
            }
        }
    }
}
