/*
 * Gson model of one wallet record: customer id, charge number, remark, cash amount, type and
 * creation time. All are strings behind getters and setters. Because it extends BaseModel, it is
 * Serializable.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

/**
 * 钱包的支出实体
 */

public class MoneyLog extends BaseModel {

    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("charge_no")
    private String chargeNo;
    /**
     * The fields remark, cash and type have no SerializedName, so they bind to JSON keys of the
     * same name. Renaming them changes which key Gson reads.
     */
    private String remark;
    /**
     * The amount is a String, so parse it before doing any arithmetic with it.
     */
    private String cash;
    private String type;
    @SerializedName("created_at")
    private String createdAt;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getChargeNo() {
        return chargeNo;
    }

    public void setChargeNo(String chargeNo) {
        this.chargeNo = chargeNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
