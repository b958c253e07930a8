/*
 * Holds one verification record as Gson parses it: order number, total price, verify time and a
 * days value, all kept as strings.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class VerifyLog {

    @SerializedName("id")
    public String id;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("verify_time")
    public String verifyTime;
    @SerializedName("days")
    public String days;

}
