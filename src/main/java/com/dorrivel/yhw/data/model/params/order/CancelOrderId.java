/*
 * Wraps one order id that Gson sends under the key order_id.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class CancelOrderId {

    @SerializedName("order_id")
    public String orderId;

    public CancelOrderId(String orderId) {
        this.orderId = orderId;
    }
}
