/*
 * Gson model of the detail of one offer: contact data, price, freight, unit, tax flag, days and an
 * attachment URL, all read as Strings.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class MyOfferDetail {

    @SerializedName("corporation")
    public String corporation;

    @SerializedName("email")
    public String email;

    @SerializedName("contactuser")
    public String contactuser;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("freight")
    public String freight;

    @SerializedName("offer")
    public String offer;

    @SerializedName("unit")
    public String unit;

    @SerializedName("remark")
    public String remark;

    @SerializedName("accessory_url")
    public String accessoryUrl;

    /**
     * Both needtax and days are Strings here; their values are passed on as given, without
     * parsing.
     */
    @SerializedName("needtax")
    public String needtax;

    @SerializedName("days")
    public String days;

}
