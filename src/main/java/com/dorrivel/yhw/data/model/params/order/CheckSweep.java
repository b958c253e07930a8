/*
 * Pairs a product id with a corporation id, both strings set by the constructor, and Gson
 * serializes them as product_id and corporation_id.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class CheckSweep {
    @SerializedName("product_id")
    public String productId;
    @SerializedName("corporation_id")
    public String corporationId;

    public CheckSweep(String productId, String corporationId) {
        this.productId = productId;
        this.corporationId = corporationId;
    }
}
