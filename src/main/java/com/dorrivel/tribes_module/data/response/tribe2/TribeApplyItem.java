/*
 * Gson response model for one application to a tribe, with the applicant's names, phone, company
 * and two avatar fields.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

public class TribeApplyItem {
    /**
     * An int status; a missing key reads as 0.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId ;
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
