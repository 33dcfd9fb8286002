/*
 * Everything starts in the constructor: once the billing connection reports OK, two product-detail
 * queries fill the maps through their listeners and two purchase queries run side by side. Both
 * purchase answers and the billing-flow listener go through onPurchasesUpdated, which acknowledges
 * new purchases and reports already-acknowledged premium ones. The counter and flag fields are
 * shared by the two purchase answers, which together decide the negative status. launchPurchase
 * depends on priceLabels having been filled first.
 */
package app.premium;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.velnevio.muaythaitrainer.admodule.AppOpenManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The plans screen's billing: connects the client, loads the subscription products into
 * priceLabels and the in-app product into productDetails, and acknowledges purchases, which
 * publishes planStatus (false once the purchase queries find no purchased premium product).
 * selectedPlan is 0 lifetime, 1 yearly, 2 monthly.
 */
public class PremiumViewModel extends AndroidViewModel {
    /**
     * Starts at 0, so the lifetime plan is selected before the user taps any card.
     */
    public final MutableLiveData<Integer> selectedPlan = new MutableLiveData<>(0);
    public final MutableLiveData<Map<String, ProductDetails>> priceLabels = new MutableLiveData<>();
    public final MutableLiveData<Map<String, ProductDetails>> productDetails = new MutableLiveData<>();
    public final MutableLiveData<Boolean> planStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> removeAdAcknowledged = new MutableLiveData<>();
    public final BillingClient billingClient;
    /**
     * Counts OK answers to the two purchase queries; only the second one may publish planStatus
     * false.
     */
    private int purchaseQueriesAnswered;
    /**
     * Set once any OK answer holds a purchased item whose product list mentions premium; the shown
     * code never sets it back to false.
     */
    private boolean premiumFound;

    public PremiumViewModel(@NonNull Application application) {
        super(application);
        // Purchase results from launched billing flows arrive in onPurchasesUpdated through this
        // listener.
        billingClient = BillingClient.newBuilder(application).setListener(this::onPurchasesUpdated).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Any other setup result starts no query, so planStatus, priceLabels and
                // productDetails stay unset.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Both subscription ids go in one request; ProductsLoadedListener gets an
                    // empty HashMap to fill with the answer.
                    queryProducts(BillingClient.ProductType.SUBS, new ProductsLoadedListener(PremiumViewModel.this, new HashMap()), "premium_yearly", "premium_monthly");
                    queryProducts(BillingClient.ProductType.INAPP, new ProductDetailsListener(PremiumViewModel.this, new HashMap()), "premium_lelf_time");
                    // The subscription and in-app purchase queries answer independently and in
                    // either order; onPurchasesQueried counts the two answers.
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), PremiumViewModel.this::onPurchasesQueried);
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), PremiumViewModel.this::onPurchasesQueried);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // No reconnect is attempted here; the LiveData keep whatever was last loaded.
                Log.d("PremiumViewModel", "billing service disconnected");
            }
        });
    }

    /**
     * Builds one Product entry per id, all of the given type, and sends them in a single
     * asynchronous request whose answer goes to listener.
     */
    private void queryProducts(String type, com.android.billingclient.api.ProductDetailsResponseListener listener, String... ids) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), listener);
    }

    /** Once both purchase queries have answered with no purchased premium product, planStatus is false. */
    private void onPurchasesQueried(BillingResult result, List<Purchase> purchases) {
        // Acknowledgement runs first for every answer, including a failed one, which
        // onPurchasesUpdated then ignores.
        onPurchasesUpdated(result, purchases);
        // A failed query or null list is not counted, so if either query fails planStatus false is
        // never posted.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Matches on the string form of the product id list, so any id containing premium
                // counts, e.g. [premium_yearly]; pending purchases do not.
                premiumFound |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().toString().contains("premium");
            }
            // Example: the subscription query returns no purchases (count 1), then the in-app
            // query returns none (count 2, nothing found), so false is posted; a further OK answer
            // gives 3 and posts nothing.
            if (++purchaseQueriesAnswered == 2 && !premiumFound) {
                planStatus.postValue(false);
            }
        }
    }

    /** Purchased items not yet acknowledged are acknowledged; PurchaseAcknowledgeListener then publishes them. */
    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending and unspecified purchases are skipped; they are neither acknowledged nor
            // reported.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            if (!purchase.isAcknowledged()) {
                // The purchase goes along with the listener so the acknowledgement answer can be
                // tied to it.
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new PurchaseAcknowledgeListener(this, purchase));
            } else if (purchase.getProducts().toString().contains("premium")) {
                planStatus.postValue(true);
            }
        }
    }

    public void selectPlan(int plan) {
        // setValue must run on the main thread, unlike the postValue calls made from billing
        // callbacks.
        selectedPlan.setValue(plan);
    }

    /** Opens the purchase flow of a subscription; does nothing while its product is not loaded. */
    public void launchPurchase(Activity activity, String productId) {
        if (!billingClient.isReady()) {
            Log.e("PremiumViewModel", "launchBillingFlow: BillingClient is not ready");
        }
        AppOpenManager.getInstance().resumeEnabled = false;
        // A null map (products not loaded yet) and an id missing from the map both give null.
        ProductDetails product = priceLabels.getValue() == null ? null : priceLabels.getValue().get(productId);
        if (product == null || product.getSubscriptionOfferDetails() == null || product.getSubscriptionOfferDetails().isEmpty()) {
            return;
        }
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                .setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken()).build();
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
    }

    @Override
    protected void onCleared() {
        // Closes the billing connection when the view model is cleared.
        billingClient.endConnection();
    }
}
