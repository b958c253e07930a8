/*
 * A single consumption record with balance, customer, corporation, order number, time, type and
 * remark, all read as strings from JSON with no checks on their values.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class ConsumptionRecordLog {

    @SerializedName("balance")
    public String balance;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("corporation_name")
    public String corporationName;

    @SerializedName("order_no")
    public String orderNo;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("type")
    public String type;

    @SerializedName("remark")
    public String remark;
}
