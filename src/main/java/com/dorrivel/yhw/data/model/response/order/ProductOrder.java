/*
 * Summarises an order for listing, as parsed by Gson. Unlike the other order models, status and
 * total price are typed as numbers, so a missing key leaves them at 0.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class ProductOrder {

    @SerializedName("id")
    public String id;

    @SerializedName("order_sn")
    public String orderSn;

    @SerializedName("status")
    public int status;

    @SerializedName("place_at")
    public String placeAt;

    @SerializedName("total_price")
    public double totalPrice;



}
