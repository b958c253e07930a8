/*
 * Pairs a display mobile value with a staff id; Gson can fill it from JSON, and code can also
 * build one directly through the constructor.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class StaffContact {

    @SerializedName("show_mobile")
    public String showMobile;

    @SerializedName("tribe_staff_id")
    public String tribeStaffId;

    public StaffContact(String showMobile, String tribeStaffId) {
        this.showMobile = showMobile;
        this.tribeStaffId = tribeStaffId;
    }
}
