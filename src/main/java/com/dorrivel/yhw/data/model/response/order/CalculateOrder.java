/*
 * Gson fills seven values from a JSON reply and keeps them all as Strings, so callers must parse
 * them before any sum or comparison. A missing key leaves its field null.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class CalculateOrder {

    @SerializedName("shouldPay")
    public String shouldPay;
    @SerializedName("product_price")
    public String product_price;
    @SerializedName("freight")
    public String freight;
    @SerializedName("deduction_price")
    public String deduction_price;
    @SerializedName("commission")
    public String commission;
    @SerializedName("totalPty")
    public String totalPty;
    @SerializedName("amount")
    public String amount;

}
