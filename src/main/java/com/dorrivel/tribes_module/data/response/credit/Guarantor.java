/*
 * Gson target for one guarantor record: identity and role fields plus guarantee amounts, all read
 * as strings.
 */
package com.dorrivel.tribes_module.data.response.credit;

import com.google.gson.annotations.SerializedName;

public class Guarantor {

    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("t_id")
    public String tId;

    @SerializedName("tr_name")
    public String trName;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("role_name")
    public String roleName;
    /**
     * The ceiling and totals here are strings, so parse them before comparing, because as text
     * "90" sorts after "100".
     */
    @SerializedName("guarantee_ceiling")
    public String guaranteeCeiling;
    @SerializedName("total_guarantee_money")
    public String totalGuaranteeMoney;
    @SerializedName("guarantee_from_ceiling")
    public String guaranteeFromCeiling;
    @SerializedName("logo")
    public String logo;
}
