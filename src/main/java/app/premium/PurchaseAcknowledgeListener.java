package app.premium;

import android.util.Log;

import com.android.billingclient.api.Purchase;

public final class PurchaseAcknowledgeListener
{
    public final PremiumViewModel viewModel;
    public final Purchase purchase;

    /**
     * Marks premium or ad removal as acknowledged, depending on what the purchase contains.
     * @param billingResult result of the acknowledge request
     */
    public final void onAcknowledgeResponse(com.android.billingclient.api.a_2 billingResult) {
        PremiumViewModel viewModel = this.viewModel;
        Purchase purchase = this.purchase;
        if (billingResult.a == 0) {
           // Both checks are substring matches and independent: text containing both "premium" and
           // "remove_ad" sets both flags.
           if (purchase.a().toString().contains("premium")) {
                Log.d("PremiumViewModel", "premium is acknowledgePurchase");
                viewModel.premiumAcknowledged.i(true);
            }
            if (purchase.a().toString().contains("remove_ad")) {
                Log.d("PremiumViewModel", "remove ad is acknowledgePurchase");
                viewModel.removeAdAcknowledged.i(true);
            }
        }else {
            Log.e("HAHA","acknowledgeNonConsumablePurchasesAsync " + billingResult.a);
        }
    }

    public PurchaseAcknowledgeListener(PremiumViewModel viewModel, Purchase purchase) {
        this.viewModel = viewModel;
        this.purchase = purchase;
    }

}
