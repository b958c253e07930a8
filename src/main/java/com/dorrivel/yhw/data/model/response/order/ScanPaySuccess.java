/*
 * Receives the result Gson parses after a scan payment succeeds: order number, name, price and
 * corporation name, all as plain strings.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class ScanPaySuccess {
    @SerializedName("order_sn")
    public String orderSn;

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public String price;

    @SerializedName("corporation_name")
    public String corporationName;

}
