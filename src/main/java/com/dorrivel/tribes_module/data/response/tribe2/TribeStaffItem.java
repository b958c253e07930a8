/*
 * Gson response model for one row of a staff list: record and customer IDs, company, real name,
 * duties and logo, all strings.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

public class TribeStaffItem {

    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("duties")
    public String duties;
    @SerializedName("logo")
    public String logo;

}
