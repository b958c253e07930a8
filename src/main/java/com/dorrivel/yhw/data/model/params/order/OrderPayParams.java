/*
 * Carries the order id, key, no_pay value, pay password and wallet type for a payment request
 * serialized by Gson.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class OrderPayParams {

    @SerializedName("order_id")
    public String orderId;
    @SerializedName("key")
    public String key;
    @SerializedName("no_pay")
    public String noPay;
    @SerializedName("pay_passwd")
    public String payPassword;
    @SerializedName("wallet_type")
    public String walletType;
    @SerializedName("pay_met")
    public String payMet;

    /**
     * The constructor sets five of the six fields, so payMet has to be assigned directly by the
     * caller.
     */
    public OrderPayParams(String orderId, String key, String noPay, String payPassword, String walletType) {
        this.orderId = orderId;
        this.key = key;
        this.noPay = noPay;
        this.payPassword = payPassword;
        this.walletType = walletType;
    }
}
