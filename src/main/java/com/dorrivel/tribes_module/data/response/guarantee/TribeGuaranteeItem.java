/*
 * Gson response model for one guarantee entry with a member's names, company, role, logo and three
 * monetary amounts.
 */
package com.dorrivel.tribes_module.data.response.guarantee;

import com.google.gson.annotations.SerializedName;

public class TribeGuaranteeItem {
    @SerializedName("t_id")
    public String tId;

    @SerializedName("tr_name")
    public String trName;

    @SerializedName("member_name")
    public String memberName;

    @SerializedName("corporation_name")
    public String corporationName;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("role_name")
    public String roleName;

    /**
     * The ceilings and total arrive as strings, so they must be parsed before comparing or summing
     * them.
     */
    @SerializedName("guarantee_ceiling")
    public String guaranteeCeiling;

    @SerializedName("guarantee_from_ceiling")
    public String guaranteeFromCeiling;

    @SerializedName("total_guarantee_money")
    public String totalGuaranteeMoney;

    @SerializedName("logo")
    public String logo;
}
