/*
 * Wraps one order id that Gson sends under orderid rather than order_id.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class OrderId {

    @SerializedName("orderid")
    public String orderId;

    public OrderId(String orderId) {
        this.orderId = orderId;
    }
}
