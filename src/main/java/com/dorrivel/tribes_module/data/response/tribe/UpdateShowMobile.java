/*
 * Pairs a show_mobile value with a tribe_staff_id. Both are set at construction, and the
 * annotations fix their JSON keys.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class UpdateShowMobile {

    public UpdateShowMobile(String showMobile, String tribeStaffId) {
        this.showMobile = showMobile;
        this.tribeStaffId = tribeStaffId;
    }

    @SerializedName("show_mobile")
    public String showMobile;
    @SerializedName("tribe_staff_id")
    public String tribeStaffId;
}
