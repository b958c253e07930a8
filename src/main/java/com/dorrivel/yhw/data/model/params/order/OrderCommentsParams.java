/*
 * Sends an order id under orderid together with its list of OrderComment entries, which Gson
 * writes as the items array.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderCommentsParams {

    @SerializedName("items")
    public List<OrderComment> comments;
    @SerializedName("orderid")
    public String orderId;

    public OrderCommentsParams(List<OrderComment> comments, String orderId) {
        this.comments = comments;
        this.orderId = orderId;
    }
}
