/*
 * Gson target for one application to a tribe, holding the applicant's name, mobile, company and
 * avatars with a numeric status.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class ApplyForInfo {

    @SerializedName("id")
    public String applyId;
    @SerializedName("tribe_id")
    public String tribeId;
    /**
     * A primitive int, unlike the string status in StaffInfo, so a missing key reads as 0.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("corp_name")
    public String corpName;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
}
