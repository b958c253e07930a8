/*
 * Gson response model for one staff member of a tribe: names, contact and avatar fields, company,
 * role, grade, scope and a background image. Every field is a string, so a key absent from the
 * JSON leaves its field null.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

public class TribeStaffInfo {
    @SerializedName("name")
    public String name;
    // 角色名称
    @SerializedName("role_name")
    public String roleName;
    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("grade")
    public String grade;
    @SerializedName("member_name")
    public String memberName;
    // 角色ID
    @SerializedName("tribe_role_id")
    public String tribeRoleId;
    // 公司名
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("status")
    public String status;
    @SerializedName("logo")
    public String logo;
    @SerializedName("scope")
    public String scope;
    /**
     * Arrives as a string rather than a boolean, so any check on it must compare text.
     */
    @SerializedName("show_mobile")
    public String showMobile;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("job")
    public String job;
    @SerializedName("sex")
    public String sex;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("corp_id")
    public String corpId;
    /**
     * corp_name sits alongside corporation_name; they are separate keys and Gson fills each on its
     * own.
     */
    @SerializedName("corp_name")
    public String corpName;
    @SerializedName("bg_img")
    public String bgImg;

}
