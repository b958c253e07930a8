/*
 * Gson model of one offer's details: contact and company fields, a remark, an attachment url,
 * days, unit, a tax_freight value and an int offer amount.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class MyOfferDetail {

    @SerializedName("real_name")
    public String realName;
    @SerializedName("corporation")
    public String corporation;
    @SerializedName("remark")
    public String remark;
    @SerializedName("accessory_url")
    public String accessoryUrl;
    @SerializedName("contactuser")
    public String contactuser;
    @SerializedName("email")
    public String email;
    @SerializedName("days")
    public String days;
    @SerializedName("unit")
    public String unit;
    /**
     * Only offer is an int, while the other values, days included, stay strings.
     */
    @SerializedName("offer")
    public int offer;
    @SerializedName("tax_freight")
    public String taxFreight;
}
