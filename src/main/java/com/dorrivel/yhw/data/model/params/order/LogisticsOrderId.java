/*
 * Wraps one order id that Gson sends under order_id, the same key CancelOrderId uses.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class LogisticsOrderId {
    @SerializedName("order_id")
    public String order_Id;

    public LogisticsOrderId(String order_Id) {
        this.order_Id = order_Id;
    }
}
