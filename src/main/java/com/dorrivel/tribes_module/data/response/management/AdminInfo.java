/*
 * Gson target for one administrator entry. The JSON "id" is read into adminId, with customer,
 * duty, name, logo and company fields beside it.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class AdminInfo {

    @SerializedName("id")
    public String adminId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("duties")
    public String duties;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("corporation_name")
    public String corporationName;
}
