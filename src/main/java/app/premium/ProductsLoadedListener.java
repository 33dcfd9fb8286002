/*
 * Handles a product details reply by adding each returned product to the map passed to the
 * constructor, keyed by product id. It then posts the whole map to the view model's priceLabels.
 * Because the same map instance is kept, later replies add to earlier entries and overwrite those
 * with the same id.
 */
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

public final class ProductsLoadedListener implements ProductDetailsResponseListener
{
    public final PremiumViewModel viewModel;
    public final Map productMap;

    /**
     * Publishes the loaded products, keyed by product id, when the request succeeded.
     * @param billingResult result of the request
     * @param list the loaded products
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        PremiumViewModel viewModel = this.viewModel;
        Map skuDetailsMap = this.productMap;
        // A response code of 0 is treated as success; any other code leaves the map and
        // priceLabels untouched.
        if (billingResult.getResponseCode() == 0) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ProductDetails productDetails = (ProductDetails)iterator.next();
                Log.d("PremiumViewModel", "product title:" + productDetails.getTitle());
                // A product whose id is already in the map replaces the earlier entry.
                skuDetailsMap.put(productDetails.getProductId(), productDetails);
            }
            // postValue lets this run off the main thread; observers receive the map once it is
            // delivered on the main thread.
            viewModel.priceLabels.postValue(skuDetailsMap);
        }
    }

    public ProductsLoadedListener(PremiumViewModel viewModel, HashMap productMap) {
        this.viewModel = viewModel;
        this.productMap = productMap;
    }
}
