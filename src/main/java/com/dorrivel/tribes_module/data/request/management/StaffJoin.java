/*
 * Request body that pairs a tribe identifier with a numeric staff status. The status is an int, so
 * Gson writes it as a JSON number rather than a string.
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

public class StaffJoin {

    /**
     * tribe_id : ***
     * staff_status : **
     */

    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("staff_status")
    public int staffStatus;

    public StaffJoin(String tribeId, int staffStatus) {
        this.tribeId = tribeId;
        this.staffStatus = staffStatus;
    }
}
