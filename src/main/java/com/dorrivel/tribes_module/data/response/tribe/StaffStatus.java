/*
 * Gson maps a staff status; status is an int, so a missing key reads 0.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class StaffStatus {

    @SerializedName("real_name")
    public String realName;
    @SerializedName("status")
    public int status;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("tribe_id")
    public String tribeId;
}
