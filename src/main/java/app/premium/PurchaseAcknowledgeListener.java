/*
 * Handles the reply to an acknowledge request for one purchase, held with the view model from
 * construction. On success, it inspects the purchase's product ids and posts true to planStatus or
 * to removeAdAcknowledged. On failure, it only logs the response code.
 */
package app.premium;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener
{
    public final PremiumViewModel viewModel;
    public final Purchase purchase;

    /**
     * Marks premium or ad removal as acknowledged, depending on what the purchase contains.
     * @param billingResult result of the acknowledge request
     */
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        PremiumViewModel viewModel = this.viewModel;
        Purchase purchase = this.purchase;
        if (billingResult.getResponseCode() == 0) {
           // The whole product id list is turned into a string and searched for a substring, so
           // any id containing "premium" matches.
           if (purchase.getProducts().toString().contains("premium")) {
                Log.d("PremiumViewModel", "premium is acknowledgePurchase");
                viewModel.planStatus.postValue(true);
            }
            // This check is independent of the one above, so a purchase listing both kinds of
            // product posts to both values.
            if (purchase.getProducts().toString().contains("remove_ad")) {
                Log.d("PremiumViewModel", "remove ad is acknowledgePurchase");
                viewModel.removeAdAcknowledged.postValue(true);
            }
        }else {
            // No LiveData is posted on failure, so observers keep their previous values.
            Log.e("HAHA","acknowledgeNonConsumablePurchasesAsync " + billingResult.getResponseCode());
        }
    }

    public PurchaseAcknowledgeListener(PremiumViewModel viewModel, Purchase purchase) {
        this.viewModel = viewModel;
        this.purchase = purchase;
    }

}
