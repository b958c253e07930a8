/*
 * Gson target for one staff member's profile within a tribe, including contact, avatars, role,
 * company, job and grade. Every field is a string read by its annotated key, so any absent key
 * leaves null and none fails parsing on a missing value.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class StaffInfo {

    @SerializedName("id")
    public String staffId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("mobile")
    public String mobile;
    /**
     * Held as a string here, while ApplyForInfo keeps status as an int, so compare it as text.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("sex")
    public String sex;
    @SerializedName("tribe_role_id")
    public String tribeRoleId;
    @SerializedName("bg_img")
    public String bgImg;
    @SerializedName("role_name")
    public String roleName;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("corp_name")
    public String corpName;
    /**
     * Separate from corpName above: each reads only its own key and neither falls back to the
     * other, so either can be null on its own.
     */
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("scope")
    public String scope;
    @SerializedName("job")
    public String job;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("grade")
    public String grade;
    @SerializedName("name")
    public String name;
    /**
     * A string rather than a boolean, holding whatever value the response sends.
     */
    @SerializedName("show_mobile")
    public String showMobile;
    @SerializedName("nick_name")
    public String nickName;
}
