/*
 * Holds a product id and an order id, serialized under snake_case keys. They are set by the
 * two-argument constructor or assigned after the empty constructor.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CustomerParams {

    public CustomerParams(String productId, String orderId) {
        this.productId = productId;
        this.orderId = orderId;
    }

    public CustomerParams() {
    }

    @SerializedName("product_id")
    public String productId;
    @SerializedName("order_id")
    public String orderId;
}
