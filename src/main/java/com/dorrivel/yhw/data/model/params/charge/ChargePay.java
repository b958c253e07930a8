/*
 * Groups an order id, the no_pwd value, pay password, payment id and wallet type into one payment
 * request that Gson serializes.
 */
package com.dorrivel.yhw.data.model.params.charge;

import com.google.gson.annotations.SerializedName;

public class ChargePay {

    @SerializedName("order_id")
    public String orderId;
    /**
     * The Java name noPay differs from the key no_pwd, so search by the key when matching server
     * fields.
     */
    @SerializedName("no_pwd")
    public String noPay;
    @SerializedName("pay_passwd")
    public String payPassword;
    @SerializedName("source")
    public String source;
    @SerializedName("payment_id")
    public String paymentId;
    @SerializedName("type")
    public String type;
    @SerializedName("wallet_type")
    public String walletType;
    @SerializedName("pay_met")
    public String payMet;

    public ChargePay(String orderId, String noPay, String payPassword, String paymentId, String walletType) {
        this.orderId = orderId;
        this.noPay = noPay;
        this.payPassword = payPassword;
        // source and type are fixed by the constructor rather than passed in, so every ChargePay
        // built here sends "app" and "POR".
        this.source = "app";
        this.paymentId = paymentId;
        this.type = "POR";
        this.walletType = walletType;
    }
}
