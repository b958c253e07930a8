/*
 * Gson body for a single role change. The JSON keys come from @SerializedName, so renaming a field
 * is harmless, but editing a key changes what the server receives.
 */
package com.dorrivel.tribes_module.data.request.management;

import com.google.gson.annotations.SerializedName;

/**
 * One member's role (Tribe/set_member_role); MemberRoleList sends several members.
 */
public class MemberRole {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("manager_id")
    public String managerId;

    public MemberRole(String tribeId, String customerId, String managerId) {
        this.tribeId = tribeId;
        this.customerId = customerId;
        this.managerId = managerId;
    }
}
