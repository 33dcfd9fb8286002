// Stand-in for Play Billing (com.android.billingclient:billing): answers unpaid - connects, no products, no purchases.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A purchase read from its JSON; here only a test makes one (see BillingClient.addTestPurchase). */
public class Purchase {

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    /**
     * Reads "productIds" (or a single "productId"), "purchaseState" (a {@link PurchaseState} value,
     * PURCHASED when absent), "acknowledged" and "purchaseToken".
     */
    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public int getPurchaseState() {
        // The stored number is returned unchanged here; Play Billing instead maps its raw stored
        // code, giving PENDING for one value and PURCHASED for any other.
        return json.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", null);
    }

    /** The same purchase marked acknowledged. */
    Purchase acknowledged() {
        try {
            return new Purchase(new JSONObject(originalJson).put("acknowledged", true).toString(), signature);
        } catch (JSONException e) {
            throw new IllegalStateException("The purchase JSON was read once already", e);
        }
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
