package app.premium;

import android.util.Log;

import billing.ProductInfo;
import billing.ProductsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Works like ProductsLoadedListener, but also logs each price and publishes to inAppProducts
 * instead of products.
 */
public final class ProductDetailsListener implements ProductsListener
{
    public final PremiumViewModel viewModel;
    public final Map productMap;

    /**
     * Logs and publishes the in-app products, keyed by product id, when the request succeeded.
     * @param billingResult result of the request
     * @param list the loaded products
     */
    @Override
    public final void onProductsLoaded(com.android.billingclient.api.a_2 billingResult, ArrayList list) {
        PremiumViewModel viewModel = this.viewModel;
        Map skuDetailsMap = this.productMap;
        // Any value other than 0 publishes nothing and leaves the map untouched.
        if (billingResult.a == 0) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ProductInfo productDetails = (ProductInfo)iterator.next();
                Log.d("PremiumViewModel", "product title:" + productDetails.title);
                Log.d("PremiumViewModel", "product inApp price:" + productDetails.getPriceInfo().formattedPrice);
                // A repeated product id replaces the earlier entry.
                skuDetailsMap.put(productDetails.productId, productDetails);
            }
            viewModel.inAppProducts.i(skuDetailsMap);
        }
    }

    public ProductDetailsListener(PremiumViewModel viewModel, HashMap productMap) {
        this.viewModel = viewModel;
        this.productMap = productMap;
    }
}
