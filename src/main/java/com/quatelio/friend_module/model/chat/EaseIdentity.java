/*
 * One organization and duty pair in a person's identity list, which Gson maps from
 * organization_name and organizationl_duties.
 */
package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 职务
 */
public class EaseIdentity {

    /** 组织名称 */
    @SerializedName(value = "organization_name")
    public String organizationName;

    /** 组织职务 */
    @SerializedName(value = "organizationl_duties")
    public String organizationlDuties;

    /**
     * The no-argument constructor lets Gson or a caller create an empty entry and fill its fields
     * later.
     */
    public EaseIdentity() {
    }

    public EaseIdentity(String organizationName, String organizationlDuties) {
        this.organizationName = organizationName;
        this.organizationlDuties = organizationlDuties;
    }
}
