/*
 * Shows a premium purchase screen with three plan options, a scrolling list of five intro rows,
 * and buttons that start a Google Play Billing purchase or close the screen. onCreate binds the
 * views, gets the PremiumViewModel and attaches observers to its selected plan, price labels, plan
 * status and product details LiveData. Tapping a plan option passes its index to the view model.
 * The continue button reads that index back and either builds a billing flow for the lifetime
 * product itself or hands the subscription product id to the view model. Before any of this,
 * attachBaseContext applies the saved language, and pressing back reports the stored premium
 * status to the caller.
 */
package com.velnevio.muaythaitrainer.activity.premium;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.admodule.AppOpenManager;

import app.data.AppPreferences;
import app.data.LanguageHelper;

import app.premium.ObserverAdapter;
import app.premium.PremiumAndReportObserver;
import app.premium.PremiumViewModel;
import app.premium.PriceAndCaloriesObserver;
import app.premium.WaistChartObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

public class PremiumActivity extends AppCompatActivity {
    @BindView(R.id.tv_lifetime_price)
    public TextView tvLifeTimePrice;
    @BindView(R.id.tv_year_price)
    public TextView tvYearPrice;
    @BindView(R.id.tv_month_price)
    public TextView tvMonthPrice;
    @BindView(R.id.tv_off2)
    public TextView tvOffYear;
    @BindView(R.id.tv_year_to_month)
    public TextView tvYearToMonth;
    @BindView(R.id.tv_des_1)
    public TextView tvDes1;
    @BindView(R.id.tv_des_2)
    public TextView tvDes2;
    @BindView(R.id.ll_year)
    public View llYearly;
    @BindView(R.id.ll_month)
    public View llMonthly;
    @BindView(R.id.ll_life_time)
    public View llLifetime;
    @BindView(R.id.cl_flower)
    public View clFlower1;
    @BindView(R.id.cl_flower_2)
    public View clFlower2;
    @BindView(R.id.rc_premium)
    public RecyclerView rcPremium;
    /**
     * Read by onBackPressed to report premium status; it is created in onCreate and stays null
     * before then.
     */
    public AppPreferences premiumChecker;

    /**
     * Shared by the observers and the click handlers: chosePlan writes the selection, and
     * chargePremium reads the selection, billing client and product details.
     */
    public PremiumViewModel viewModel;

    @Override
    @SuppressLint("RestrictedApi")
    public final void onCreate(Bundle savedInstanceState) {
        ui.WindowSetup.apply(getWindow(), null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        // Must follow setContentView: ButterKnife looks up PremiumActivity_ViewBinding, which
        // finds every bound view in the inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        premiumChecker = new AppPreferences(this);

        // ViewModelProvider returns the same instance after a configuration change such as
        // rotation, so the selected plan and loaded products are kept.
        viewModel = new ViewModelProvider(this).get(PremiumViewModel.class);
        viewModel.selectedPlan.observe(this, new PremiumAndReportObserver(0, this));

        // The rows are fixed layouts, so the adapter takes no data from the view model.
        IntroAdapter adapter = new IntroAdapter();
        rcPremium.setAdapter(adapter);
        rcPremium.setLayoutManager(new LinearLayoutManager(this));

        viewModel.priceLabels.observe(this, new PriceAndCaloriesObserver(0, this));

        viewModel.planStatus.observe(this, new WaistChartObserver(0, this));

        viewModel.productDetails.observe(this, new ObserverAdapter(0, this));
    }

    /**
     * Walks a plan option's view tree and restyles it by tag and type. An LL_CHOICE group gets the
     * selected or unselected frame, LL_TOP children get their title background, every TextView
     * turns black or gray, IMG_CHOICE and IMG_GIFT images swap to their enabled or disabled icons,
     * and nested groups are handled by recursion. For example, isSelected false on a group holding
     * a TextView and an IMG_CHOICE image turns the text gray and sets ic_unselected.
     */
    public static void applySelectionStyle(ViewGroup viewGroup, boolean isSelected) {
        if (viewGroup.getTag() != null && viewGroup.getTag().equals("LL_CHOICE")) {
            viewGroup.setBackgroundResource(isSelected ? R.drawable.background_pro_selected : R.drawable.background_pro_unselected);
        }

        // Only the root's own tag is checked for LL_CHOICE here; a nested group's tag is checked
        // when the recursion reaches it.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            if (child.getTag() != null && child.getTag().equals("LL_TOP")) {
                child.setBackgroundResource(isSelected ? R.drawable.background_pro_title_top_bound : R.drawable.background_pro_title_top_bound_unselected);
            }
            // The branches exclude each other, so a TextView or ImageView is never recursed into.
            // An LL_TOP child that is a ViewGroup gets its background above and has its own
            // children styled by the recursion below.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(isSelected ? Color.BLACK : Color.GRAY);
            } else if (child instanceof ImageView) {
                ImageView imageView = ((ImageView) child);
                if (imageView.getTag() != null && imageView.getTag().equals("IMG_CHOICE")) {
                    imageView.setImageResource(isSelected ? R.drawable.ic_selected : R.drawable.ic_unselected);
                }
                if (imageView.getTag() != null && imageView.getTag().equals("IMG_GIFT")) {
                    imageView.setImageResource(isSelected ? R.drawable.ic_gift_box : R.drawable.ic_gift_box_disable);
                }
            } else if (child instanceof ViewGroup) {
                applySelectionStyle((ViewGroup) child, isSelected);
            }
        }
    }

    /**
     * Maps each option to the index the view model stores: 0 for lifetime, 1 for yearly, 2 for
     * monthly. chargePremium relies on these same numbers.
     */
    @OnClick({R.id.ll_life_time, R.id.ll_year, R.id.ll_month})
    public void chosePlan(View view) {
        switch (view.getId()) {
            case R.id.ll_life_time:
                viewModel.selectPlan(0);
                break;
            case R.id.ll_year:
                viewModel.selectPlan(1);
                break;
            case R.id.ll_month:
                viewModel.selectPlan(2);
                break;
        }
    }

    @OnClick({R.id.btn_continue})
    public void chargePremium() {
        // Index 0 builds the purchase here from the product details map, and 2 buys
        // premium_monthly. Any other value, which means 1 from the yearly option, buys
        // premium_yearly through the view model.
        if (viewModel.selectedPlan.getValue() == 0) {
            PremiumViewModel model = viewModel;
            BillingClient billingClient = model.billingClient;
            if (billingClient == null || !billingClient.isReady()) {
                Log.e("PremiumViewModel", "launchBillingFlow: BillingClient is not ready");
            }
            AppOpenManager.getInstance().resumeEnabled = false;
            // Nothing launches when the product map has not loaded yet or has no premium_lelf_time
            // key, so a tap at that point has no effect.
            if (model.productDetails.getValue() != null) {
                ProductDetails lifetimeProduct = model.productDetails.getValue().get("premium_lelf_time");
                if (lifetimeProduct != null) {
                    // Play Billing takes a list of products for each flow; this one holds only the
                    // lifetime entry.
                    ArrayList<BillingFlowParams.ProductDetailsParams> productParamsList = new ArrayList<>();
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(lifetimeProduct);
                    // The offer token is copied only when present.
                    if (lifetimeProduct.getOneTimePurchaseOfferDetails() != null) {
                        productParamsBuilder.setOfferToken(lifetimeProduct.getOneTimePurchaseOfferDetails().getOfferToken());
                    }
                    productParamsList.add(productParamsBuilder.build());
                    BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                    flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productParamsList));
                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    // Shows the Play purchase sheet over this activity. The returned BillingResult
                    // only says whether the sheet launched and is not read here; the purchase
                    // outcome goes to the billing client's purchase listener.
                    model.billingClient.launchBillingFlow(this, flowParams);
                }
            }
        } else if (viewModel.selectedPlan.getValue() == 2) {
            viewModel.launchPurchase(this, "premium_monthly");
        } else {
            viewModel.launchPurchase(this, "premium_yearly");
        }
    }

    @OnClick({R.id.iv_close})
    public void close() {
        // Finishes without calling setResult, unlike onBackPressed, so the caller gets the default
        // canceled result and no PREMIUM_MEMBER extra.
        finish();
    }

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onBackPressed() {
        // Reuses the launching intent as the result data and adds PREMIUM_MEMBER with the premium
        // flag as currently stored. The -1 passed to setResult equals Activity.RESULT_OK.
        Intent intent = this.getIntent();
        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean("PREMIUM_MEMBER", premiumChecker.isPremiumMember());
        intent.putExtras(resultBundle);
        this.setResult(-1, intent);
        this.finish();
        super.onBackPressed();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Picks the price phase to show from the first subscription offer. With one phase it returns
     * that phase; with two or more it returns the second and never uses any later phase. For a
     * list [A, B] it returns B. Expects a subscription product whose first offer has at least one
     * phase.
     */
    public static ProductDetails.PricingPhase selectPlanDetail(ProductDetails productDetail) {
        List<ProductDetails.PricingPhase> pricingPhases = productDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
        if (pricingPhases.size() == 1) {
            return pricingPhases.get(0);
        } else {
            return pricingPhases.get(1);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the language is read from preferences through the raw base
        // context. The context returned by LanguageHelper is passed to super, so this activity's
        // resources resolve through it.
        SharedPreferences preferences = newBase.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(newBase), Context.MODE_PRIVATE);
        String raw = preferences.getString("ST_LANGUAGE", "");
        // Keeps only the first two characters of the stored code, so "en_US" gives "en". An empty
        // value falls back to the device language.
        String language = raw.isEmpty() ? Locale.getDefault().getLanguage() : raw.length() > 2 ? raw.substring(0, 2) : raw;
        super.attachBaseContext(LanguageHelper.applyLanguage(newBase, language));
    }

    /**
     * Shows a fixed list of five rows, each with its own view type.
     */
    public final class IntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutRes;
            LayoutInflater inflater;
            // The view type equals the position, so positions 0 to 3 get intro layouts 1, 2, 3 and
            // 9, and position 4 falls to the default case and gets layout 10.
            switch (viewType) {
                case 0:
                    inflater = LayoutInflater.from(parent.getContext());
                    layoutRes = R.layout.item_pro_intro_1;
                    break;
                case 1:
                    inflater = LayoutInflater.from(parent.getContext());
                    layoutRes = R.layout.item_pro_intro_2;
                    break;
                case 2:
                    inflater = LayoutInflater.from(parent.getContext());
                    layoutRes = R.layout.item_pro_intro_3;
                    break;
                case 3:
                    inflater = LayoutInflater.from(parent.getContext());
                    layoutRes = R.layout.item_pro_intro_9;
                    break;
                default:
                    inflater = LayoutInflater.from(parent.getContext());
                    layoutRes = R.layout.item_pro_intro_10;
                    break;
            }
            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // lets the layout's own LayoutParams apply.
            View view = inflater.inflate(layoutRes, parent, false);
            return new IntroViewHolder(view);
        }

        /**
         * Binds nothing, so every row shows its inflated layout as is.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        /**
         * Returning the position makes every row its own view type, so a row is never recycled
         * into a different layout.
         */
        @Override
        public final int getItemViewType(int position) {
            return position;
        }

        @Override
        public final int getItemCount() {
            // Must stay in step with the switch above; any rows past five would all reuse
            // item_pro_intro_10.
            return 5;
        }

        /**
         * A plain holder: nothing is bound after inflation, so it keeps no view references.
         */
        public final class IntroViewHolder extends RecyclerView.ViewHolder {
            public IntroViewHolder(View view) {
                super(view);
            }
        }
    }
}
