/*
 * Request body that names one staff entry within a tribe. The constructor sets both fields, and
 * Gson writes them as "tribe_id" and the mixed-case key "tribe_staffId".
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

public class TribeStaffId {

    /**
     * tribe_id :
     * tribe_staffId :
     */

    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("tribe_staffId")
    public String tribeStaffId;

    public TribeStaffId(String tribeId, String tribeStaffId) {
        this.tribeId = tribeId;
        this.tribeStaffId = tribeStaffId;
    }

}
