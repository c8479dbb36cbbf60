/*
 * Purchase body sent after a Play purchase, with the token and product id.
 */
package de.garlania.almerio.api.request;

import com.google.gson.annotations.SerializedName;

public class PurchaseGoogleRequest {
    /**
     * The SerializedName annotations give these fields snake_case JSON names.
     */
    @SerializedName("purchase_token")
    private String purchaseToken;
    @SerializedName("product_id")
    private String productId;


    public PurchaseGoogleRequest(String purchaseToken, String productId) {

        this.purchaseToken = purchaseToken;
        this.productId = productId;
    }
}
