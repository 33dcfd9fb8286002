package app.premium;

import android.util.Log;

import billing.ProductInfo;
import billing.ProductsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Fills the given map across calls, so entries from earlier loads stay unless a later product has
 * the same id.
 */
public final class ProductsLoadedListener implements ProductsListener
{
    public final PremiumViewModel viewModel;
    public final Map productMap;

    /**
     * Publishes the loaded products, keyed by product id, when the request succeeded.
     * @param billingResult result of the request
     * @param list the loaded products
     */
    @Override
    public final void onProductsLoaded(com.android.billingclient.api.a_2 billingResult, ArrayList list) {
        PremiumViewModel viewModel = this.viewModel;
        Map skuDetailsMap = this.productMap;
        // Any value other than 0 publishes nothing and leaves the map as it was.
        if (billingResult.a == 0) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ProductInfo productDetails = (ProductInfo)iterator.next();
                Log.d("PremiumViewModel", "product title:" + productDetails.title);
                // A product id seen twice keeps only the last product.
                skuDetailsMap.put(productDetails.productId, productDetails);
            }
            viewModel.products.i(skuDetailsMap);
        }
    }

    public ProductsLoadedListener(PremiumViewModel viewModel, HashMap productMap) {
        this.viewModel = viewModel;
        this.productMap = productMap;
    }
}
