/*
 * Holds the amount, user, payment and wallet values that Gson writes out as one cash-charge
 * request body.
 */
package com.dorrivel.yhw.data.model.params.charge;

import com.google.gson.annotations.SerializedName;

public class ChargeCashParams {

    @SerializedName("amount")
    public String amount;
    @SerializedName("userid")
    public String userId;

    @SerializedName("payment_id")
    public String paymentId;

    @SerializedName("source")
    public String source;

    @SerializedName("wallet_type")
    public String walletType;

    public ChargeCashParams(String amount, String userId, String paymentId, String walletType) {
        this.amount = amount;
        this.userId = userId;
        this.paymentId = paymentId;
        this.walletType = walletType;
        // source is not a constructor argument, so every instance built here reports "android".
        this.source = "android";
    }
}
