/*
 * Describes an order created by a scan, as Gson parses it. Amounts such as commission, total price
 * and freight are strings that callers parse themselves. Payment account details come as a nested
 * object mapped to PayAccount.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class SweepOrder {

    @SerializedName("id")
    public String id;

    @SerializedName("order_sn")
    public String orderSn;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("commission")
    public String commission;

    @SerializedName("place_at")
    public String placeAt;

    @SerializedName("total_price")
    public String totalPrice;

    @SerializedName("freight")
    public String freight;

    @SerializedName("pay_account")
    public PayAccount payAccount;


}
