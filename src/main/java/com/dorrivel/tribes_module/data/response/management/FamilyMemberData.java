/*
 * Wraps one nested StaffInfo object found under the "staff_info" key.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class FamilyMemberData {

    @SerializedName("staff_info")
    public StaffInfo staffInfo;
}
