/*
 * Gson body naming the tribe, the application and the audit decision, all sent as strings.
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

/**
 * Audit of a join application (Tribe/staff_audit); the application id has TribeStaffId's key.
 */
public class StaffAudit {
    @SerializedName("tribe_id")
    public String tribeId;
    /**
     * The key "tribe_staffId" mixes snake and camel case and must stay exactly as written to match
     * TribeStaffId.
     */
    @SerializedName("tribe_staffId")
    public String tribeStaffId;
    @SerializedName("status")
    public String status;

    public StaffAudit(String tribeId, String tribeStaffId, String status) {
        this.tribeId = tribeId;
        this.tribeStaffId = tribeStaffId;
        this.status = status;
    }
}
