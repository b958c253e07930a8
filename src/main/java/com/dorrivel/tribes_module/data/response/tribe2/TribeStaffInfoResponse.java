/*
 * Gson response wrapper whose staff_info object is parsed into a TribeStaffInfo.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

public class TribeStaffInfoResponse {
    @SerializedName("staff_info")
    public TribeStaffInfo staffInfo;
}
