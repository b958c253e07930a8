/*
 * One cash movement entry with amount, type, customer, charge number, remark and creation time,
 * each a string that Gson fills from its annotated key.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class MoneyLog {

    @SerializedName("cash")
    public String cash;

    @SerializedName("type")
    public String type;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("charge_no")
    public String chargeNo;

    @SerializedName("remark")
    public String remark;

    @SerializedName("created_at")
    public String createdAt;
}
