/*
 * Gson model of one charge order, read from the same eight JSON keys as ChargePayResponse; every
 * value arrives as a String, amounts and times included.
 */
package com.dorrivel.yhw.data.model.response.charge;

import com.google.gson.annotations.SerializedName;

public class Order {

    @SerializedName("id")
    public String id;
    /**
     * Key chargeno maps to chargeNo here, while ChargePayResponse spells its field chargeno.
     */
    @SerializedName("chargeno")
    public String chargeNo;
    @SerializedName("tn")
    public String tn;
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
