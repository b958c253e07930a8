/*
 * Request body naming one staff member by identifier, which Gson sends under the key "staff_id".
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class StaffId {

    /**
     * staff_id : ***
     */

    @SerializedName("staff_id")
    public String staffId;

    public StaffId(String staffId) {
        this.staffId = staffId;
    }
}
