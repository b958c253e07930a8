/*
 * One member entry within a TribesFamilyList. It holds member, corporation and duty details,
 * invite values, and integer host, manager and remain fields that default to 0 when missing.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class TribesFamily {

    /**
     * Status codes kept as String constants for use with String fields such as corpStatus. Compare
     * them with equals, since == tests identity.
     */
    public static final String STATUS_ZERO = "0";
    public static final String STATUS_ONE = "1";
    public static final String STATUS_TWO = "2";

    @SerializedName("id")
    public String familyId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("corp_status")
    public String corpStatus;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("duties")
    public String duties;
    @SerializedName("logo")
    public String logo;
    @SerializedName("invite_dx")
    public String inviteDx;
    @SerializedName("invite_wx")
    public String inviteWx;
    @SerializedName("is_host")
    public int isHost;
    @SerializedName("tribe_manager_id")
    public int tribeManagerId;
    @SerializedName("remain")
    public int remain;
}
