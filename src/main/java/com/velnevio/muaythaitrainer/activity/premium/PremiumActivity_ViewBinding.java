/*
 * Connects PremiumActivity's fields and click handlers to the views of its inflated layout. The
 * constructor finds each required view under the root and stores it in the matching activity
 * field. It also attaches a listener object, holding the activity, to each of the three plan
 * options, the continue button and the close button. It keeps those five clickable views itself so
 * that unbind can detach their listeners and drop the references.
 */
package com.velnevio.muaythaitrainer.activity.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import butterknife.internal.Utils;

public class PremiumActivity_ViewBinding implements Unbinder {
    public View lifetimeOption;
    public View yearlyOption;
    public View monthlyOption;
    public View continueButton;
    public View closeButton;

    public PremiumActivity_ViewBinding(PremiumActivity activity, View root) {
        // findRequiredView throws IllegalStateException, naming the given field and method, when
        // the id is absent. The layout must therefore contain every id used here.
        View lifetimeView = Utils.findRequiredView(root, R.id.ll_life_time, "field 'llLifetime' and method 'chosePlan'");
        activity.llLifetime = lifetimeView;
        this.lifetimeOption = lifetimeView;
        // Each clickable view gets its own listener object holding the activity, and the activity
        // stays reachable through it until unbind clears the listener.
        lifetimeView.setOnClickListener(new LifetimeClickListener(activity));

        View yearlyView = Utils.findRequiredView(root, R.id.ll_year, "field 'llYearly' and method 'chosePlan'");
        activity.llYearly = yearlyView;
        this.yearlyOption = yearlyView;
        yearlyView.setOnClickListener(new YearlyClickListener(activity));

        View monthlyView = Utils.findRequiredView(root, R.id.ll_month, "field 'llMonthly' and method 'chosePlan'");
        activity.llMonthly = monthlyView;
        this.monthlyOption = monthlyView;
        monthlyView.setOnClickListener(new MonthlyClickListener(activity));

        activity.rcPremium = Utils.castView(Utils.findRequiredView(root, R.id.rc_premium, "field 'rcPremium'"), R.id.rc_premium, "field 'rcPremium'", RecyclerView.class);
        // The three choice images are only checked to exist and to be ImageViews; the results are
        // not assigned to any field.
        Utils.castView(Utils.findRequiredView(root, R.id.img_year0, "field 'imgYearChoose'"), R.id.img_year0, "field 'imgYearChoose'", ImageView.class);
        Utils.castView(Utils.findRequiredView(root, R.id.img_month0, "field 'imgMonthChoose'"), R.id.img_month0, "field 'imgMonthChoose'", ImageView.class);
        Utils.castView(Utils.findRequiredView(root, R.id.img_life_time0, "field 'imgLifetimeChoose'"), R.id.img_life_time0, "field 'imgLifetimeChoose'", ImageView.class);

        // castView throws IllegalStateException if the found view is not of the given class, so a
        // layout change of view type fails here at bind time.
        activity.tvYearPrice = Utils.castView(Utils.findRequiredView(root, R.id.tv_year_price, "field 'tvYearPrice'"), R.id.tv_year_price, "field 'tvYearPrice'", TextView.class);
        activity.tvMonthPrice = Utils.castView(Utils.findRequiredView(root, R.id.tv_month_price, "field 'tvMonthPrice'"), R.id.tv_month_price, "field 'tvMonthPrice'", TextView.class);
        activity.tvLifeTimePrice = Utils.castView(Utils.findRequiredView(root, R.id.tv_lifetime_price, "field 'tvLifeTimePrice'"), R.id.tv_lifetime_price, "field 'tvLifeTimePrice'", TextView.class);
        activity.tvOffYear = Utils.castView(Utils.findRequiredView(root, R.id.tv_off2, "field 'tvOffYear'"), R.id.tv_off2, "field 'tvOffYear'", TextView.class);
        activity.tvYearToMonth = Utils.castView(Utils.findRequiredView(root, R.id.tv_year_to_month, "field 'tvYearToMonth'"), R.id.tv_year_to_month, "field 'tvYearToMonth'", TextView.class);
        activity.tvDes1 = Utils.castView(Utils.findRequiredView(root, R.id.tv_des_1, "field 'tvDes1'"), R.id.tv_des_1, "field 'tvDes1'", TextView.class);
        activity.tvDes2 = Utils.castView(Utils.findRequiredView(root, R.id.tv_des_2, "field 'tvDes2'"), R.id.tv_des_2, "field 'tvDes2'", TextView.class);
        activity.clFlower1 = Utils.findRequiredView(root, R.id.cl_flower, "field 'clFlower1'");
        activity.clFlower2 = Utils.findRequiredView(root, R.id.cl_flower_2, "field 'clFlower2'");

        // The continue and close buttons are bound only for clicks, so they are kept in this
        // object but not in the activity.
        View chargeView = Utils.findRequiredView(root, R.id.btn_continue, "method 'chargePremium'");
        this.continueButton = chargeView;
        chargeView.setOnClickListener(new ChargeClickListener(activity));

        View closeView = Utils.findRequiredView(root, R.id.iv_close, "method 'close'");
        this.closeButton = closeView;
        closeView.setOnClickListener(new CloseClickListener(activity));
    }

    @Override
    public void unbind() {
        lifetimeOption.setOnClickListener(null);
        lifetimeOption = null;
        yearlyOption.setOnClickListener(null);
        yearlyOption = null;
        monthlyOption.setOnClickListener(null);
        monthlyOption = null;
        continueButton.setOnClickListener(null);
        continueButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
