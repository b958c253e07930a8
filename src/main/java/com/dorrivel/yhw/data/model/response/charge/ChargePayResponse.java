/*
 * Gson model of the reply that returns a charge number: each public field is filled from the JSON
 * key named in its @SerializedName, and keys absent from the reply leave the field null.
 */
package com.dorrivel.yhw.data.model.response.charge;

import com.google.gson.annotations.SerializedName;

/**
 * 获取充值单号
 */

public class ChargePayResponse {

    @SerializedName("id")
    public String id;
    @SerializedName("chargeno")
    public String chargeno;
    /**
     * The key tn lands in a field with an m prefix, so JSON key and Java name differ here, unlike
     * the other fields.
     */
    @SerializedName("tn")
    public String mTn;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("amount")
    public String amount;
    @SerializedName("balance_token")
    public String balanceToken;
    @SerializedName("txn_time")
    public String txnTime;
    @SerializedName("create_date")
    public String createDate;
}
