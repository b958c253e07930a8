/*
 * Gson maps one tribe member onto mostly string fields. The int fields tribeManagerId, remain and
 * isHost read 0 when their keys are absent, which cannot be told apart from a 0 that was sent.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

/**
 * 部落相关成员
 */
public class TribeMember {

    // 成员部落状态
    public static final String VALUE_ZERO = "0";
    /**
     * Compare these constants with equals, not ==, since strings parsed from JSON are separate
     * objects.
     */
    public static final String VALUE_ONE = "1";
    public static final String VALUE_TWO = "2";

    @SerializedName("id")
    public String id; // 成员id
    @SerializedName("customer_id")
    public String customerId; // 客户id
    @SerializedName("member_name")
    public String memberName; // 姓名
    @SerializedName("corp_status")
    public String corpStatus; // 公司状态
    @SerializedName("corp_id")
    public String corpId; // 公司id
    @SerializedName("corporation_name")
    public String corporationName; // 公司名称
    @SerializedName("duties")
    public String duties; // 职责
    @SerializedName("logo")
    public String logo;
    @SerializedName("invite_dx")
    public String inviteDx;
    @SerializedName("invite_wx")
    public String inviteWx;
    @SerializedName("tribe_manager_id")
    public int tribeManagerId;
    @SerializedName("remain")
    public int remain;
    @SerializedName("is_host")
    public int isHost;
}
