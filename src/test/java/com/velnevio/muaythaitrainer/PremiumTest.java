/*
 * Robolectric tests for PremiumActivity: how plan rows restyle on selection, how price labels are
 * derived from product details pushed into the view model's LiveData, the result returned on Back,
 * and how purchases added through BillingClient's test hooks set or leave PREMIUM_MEMBER and
 * IS_SHOW_ADS in the default shared preferences. start() builds the activity and drains the main
 * looper; click() does the same after a click, so styling and billing callbacks have run before
 * assertions. Test purchases live beyond a single test, so tearDown clears them.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.velnevio.muaythaitrainer.activity.premium.PremiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest extends AppTest {

    @After
    public void tearDown() {
        BillingClient.clearTestPurchases();
    }

    private static PremiumActivity start() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(PremiumActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void plansRestyleOnSelectionAndContinueWithoutProductsBuysNothing() {
        PremiumActivity activity = start();
        // The plans screen's list holds five rows.
        assertEquals(5, activity.rcPremium.getAdapter().getItemCount());
        // lifetime is selected at the start
        assertEquals(Color.BLACK, activity.tvLifeTimePrice.getCurrentTextColor());
        assertEquals(Color.GRAY, activity.tvYearPrice.getCurrentTextColor());
        assertEquals(View.INVISIBLE, activity.tvDes1.getVisibility());

        // Selecting the yearly row turns its price black and lifetime's gray, gives it the check
        // icon and the selected background, resets lifetime to the unselected background, and
        // shows tvDes2.
        click(activity, R.id.ll_year);
        assertEquals(Color.GRAY, activity.tvLifeTimePrice.getCurrentTextColor());
        assertEquals(Color.BLACK, activity.tvYearPrice.getCurrentTextColor());
        assertEquals(R.drawable.ic_selected, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.img_year0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.background_pro_selected, shadowOf(activity.llYearly.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.background_pro_unselected, shadowOf(activity.llLifetime.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.tvDes2.getVisibility());

        // Selecting monthly moves the black price to it, grays yearly again and hides tvDes2, so
        // the styling follows the current choice only.
        click(activity, R.id.ll_month);
        assertEquals(Color.BLACK, activity.tvMonthPrice.getCurrentTextColor());
        assertEquals(Color.GRAY, activity.tvYearPrice.getCurrentTextColor());
        assertEquals(View.INVISIBLE, activity.tvDes2.getVisibility());

        // no product is offered: Continue opens nothing, on a subscription and on lifetime
        click(activity, R.id.btn_continue);
        click(activity, R.id.ll_life_time);
        click(activity, R.id.btn_continue);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Without product details the lifetime price label falls back to the
        // premium_price_unavailable string.
        assertEquals(activity.getString(R.string.premium_price_unavailable), ((TextView) activity.tvLifeTimePrice).getText().toString());
        assertFalse(prefs().getBoolean("PREMIUM_MEMBER", false));

        // The close icon finishes the screen.
        click(activity, R.id.iv_close);
        assertTrue(activity.isFinishing());
    }

    /** A product as Play would describe it; the stand-in itself never offers one. */
    private static ProductDetails product(String id, String... phases) {
        // phases come in pairs of formatted price and micros string, so their count is half the
        // arguments, with integer division dropping an odd last one;
        // "Free","0","$59.99","59990000" gives a free phase then a $59.99 phase.
        ProductDetails.PricingPhase[] list = new ProductDetails.PricingPhase[phases.length / 2];
        for (int i = 0; i < list.length; i++) {
            String price = phases[2 * i];
            long micros = Long.parseLong(phases[2 * i + 1]);
            // price and micros are fresh locals each iteration, so every anonymous phase captures
            // its own pair.
            list[i] = new ProductDetails.PricingPhase() {
                public String getFormattedPrice() { return price; }
                public long getPriceAmountMicros() { return micros; }
            };
        }
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails() {
            public String getOfferToken() { return "offer"; }
            public ProductDetails.PricingPhases getPricingPhases() {
                return new ProductDetails.PricingPhases() {
                    public List<ProductDetails.PricingPhase> getPricingPhaseList() { return Arrays.asList(list); }
                };
            }
        };
        return new ProductDetails() {
            public String getProductId() { return id; }
            public String getTitle() { return id; }
            public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
                return new OneTimePurchaseOfferDetails() {
                    // The one-time offer's price is the first formatted price, so the lifetime
                    // product built from "$99.99" shows "$99.99".
                    public String getFormattedPrice() { return phases[0]; }
                    public String getOfferToken() { return "once"; }
                };
            }
            public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return Collections.singletonList(offer); }
        };
    }

    @Test
    public void pricesComeFromTheProductsAfterTheFreeTrialPhase() {
        PremiumActivity activity = start();
        Map<String, ProductDetails> subs = new HashMap<>();
        subs.put("premium_monthly", product("premium_monthly", "$9.99", "9990000"));
        subs.put("premium_yearly", product("premium_yearly", "Free", "0", "$59.99", "59990000"));
        // Subscriptions go into priceLabels and the lifetime product into productDetails, keyed
        // "premium_lelf_time" exactly as the activity spells it; setting LiveData on the main
        // thread delivers at once to the observers.
        activity.viewModel.priceLabels.setValue(subs);
        activity.viewModel.productDetails.setValue(Collections.singletonMap("premium_lelf_time", product("premium_lelf_time", "$99.99", "99990000")));

        assertEquals("$9.99/month", activity.tvMonthPrice.getText().toString());
        // The yearly price is taken from the phase after the free one, $59.99, not the first
        // phase's "Free".
        assertEquals("$59.99/year", activity.tvYearPrice.getText().toString());
        // Twelve months at $9.99 cost $119.88; $59.99 is 50.04% of that, a saving of 49.96%, shown
        // as 49, so the percentage drops its fraction instead of rounding.
        assertEquals("Save 49%", activity.tvOffYear.getText().toString());
        assertEquals("7-day free trial, then $59.99/year", activity.tvDes1.getText().toString());
        // 59990000 micros is $59.99, and $59.99 over 12 months is $4.999, shown as $5.00.
        assertEquals("Only $5.00 per month", activity.tvYearToMonth.getText().toString());
        assertEquals("$99.99", activity.tvLifeTimePrice.getText().toString());
    }

    @Test
    public void backReturnsMembershipToTheCaller() {
        PremiumActivity activity = start();
        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        // With no purchase, Back still returns RESULT_OK; the extra's default of true makes a
        // missing PREMIUM_MEMBER fail the check, so false must have been put explicitly.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertFalse(shadow.getResultIntent().getBooleanExtra("PREMIUM_MEMBER", true));
    }

    @Test
    public void aPurchaseIsAcknowledgedAndStoresMembership() throws Exception {
        PremiumActivity activity = start();
        // A purchase arriving while the screen is open is stored as membership and turns ads off,
        // and the Back result then carries PREMIUM_MEMBER true.
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"premium_yearly\",\"purchaseToken\":\"token-1\"}", "sig"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs().getBoolean("PREMIUM_MEMBER", false));
        assertFalse(prefs().getBoolean("IS_SHOW_ADS", true));
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("PREMIUM_MEMBER", false));
    }

    @Test
    public void anOwnedPurchaseFoundAtStartIsAcknowledged() throws Exception {
        // Added before start, so only the owned-purchases check made during setup can find it; the
        // lifetime id counts as premium too.
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"premium_lelf_time\",\"purchaseToken\":\"token-2\"}", "sig"));
        start();
        assertTrue(prefs().getBoolean("PREMIUM_MEMBER", false));
    }

    @Test
    public void pendingOrNonPremiumPurchasesDoNotMakeAMember() throws Exception {
        start();
        // purchaseState 2 is Play Billing's PENDING, and "remove_ad" is not a premium product, so
        // neither makes a member and ads stay on.
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"premium_monthly\",\"purchaseToken\":\"token-3\",\"purchaseState\":2}", "sig"));
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"remove_ad\",\"purchaseToken\":\"token-4\"}", "sig"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().getBoolean("PREMIUM_MEMBER", false));
        assertTrue(prefs().getBoolean("IS_SHOW_ADS", true));
    }
}
