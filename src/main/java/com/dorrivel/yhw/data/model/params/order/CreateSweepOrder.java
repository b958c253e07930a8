/*
 * Holds a corporation id, product id and price, all strings taken in that constructor order, which
 * Gson serializes as one request object.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class CreateSweepOrder {
    @SerializedName("corporation_id")
    public String corporationId;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("price")
    public String price;

    public CreateSweepOrder(String corporationId, String productId, String price) {
        this.corporationId = corporationId;
        this.productId = productId;
        this.price = price;
    }
}
