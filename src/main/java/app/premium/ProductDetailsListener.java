package app.premium;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Works like ProductsLoadedListener, but also logs each price and publishes to productDetails
 * instead of priceLabels.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener
{
    public final PremiumViewModel viewModel;
    public final Map productMap;

    /**
     * Logs and publishes the in-app products, keyed by product id, when the request succeeded.
     * @param billingResult result of the request
     * @param list the loaded products
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        PremiumViewModel viewModel = this.viewModel;
        Map skuDetailsMap = this.productMap;
        // Any value other than 0 publishes nothing and leaves the map untouched.
        if (billingResult.getResponseCode() == 0) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ProductDetails productDetails = (ProductDetails)iterator.next();
                Log.d("PremiumViewModel", "product title:" + productDetails.getTitle());
                Log.d("PremiumViewModel", "product inApp price:" + productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                // A repeated product id replaces the earlier entry.
                skuDetailsMap.put(productDetails.getProductId(), productDetails);
            }
            viewModel.productDetails.postValue(skuDetailsMap);
        }
    }

    public ProductDetailsListener(PremiumViewModel viewModel, HashMap productMap) {
        this.viewModel = viewModel;
        this.productMap = productMap;
    }
}
