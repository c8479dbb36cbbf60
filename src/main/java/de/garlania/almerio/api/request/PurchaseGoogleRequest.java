package de.garlania.almerio.api.request;

import json.JsonName;

/**
 * Body for a Google purchase. The JsonName annotations give the wire names for both fields.
 */
public class PurchaseGoogleRequest {
    @JsonName("purchase_token")
    private String purchaseToken;
    @JsonName("product_id")
    private String productId;


    public PurchaseGoogleRequest(String purchaseToken, String productId) {

        this.purchaseToken = purchaseToken;
        this.productId = productId;
    }
}
