/*
 * Gson model of a user's basic account data; each field is filled from the JSON key in its
 * SerializedName annotation. A key missing from the response leaves its field at the default, so
 * the boolean and int fields read false or 0, the same as a sent false or 0. accessToken is the
 * only private field and is read through its getter.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

/**
 * 用户的基本信息
 *
 */
public class UserSimpleInfo {
    @SerializedName(value = "user_name")
    public String userName;
    @SerializedName(value = "user_id")
    public String userId;
    @SerializedName(value = "real_name")
    public String realName;
    @SerializedName(value = "nick_name")
    public String nickName;
    @SerializedName(value = "wechat_nickname")
    public String wechatNickname;
    @SerializedName(value = "wechat_avatar")
    public String wechatAvatar;
    @SerializedName(value = "brief_avatar")
    public String briefAvatar;
    @SerializedName(value = "img_avatar")
    public String imgAvatar;
    /**
     * Declared int, so this key needs a JSON number or numeric string. Any other string fails
     * parsing with a JsonSyntaxException.
     */
    @SerializedName(value = "is_active")
    public int isActive;
    @SerializedName(value = "sex")
    public String sex;
    @SerializedName(value = "user_last_login")
    public String userLastLogin;
    /**
     * Gson also accepts the strings "true" and "false" for boolean fields. Other strings become
     * false, while a JSON number here fails parsing.
     */
    @SerializedName(value = "user_in")
    public boolean userIn;
    @SerializedName(value = "unionid")
    public String unionid;
    @SerializedName(value = "openid")
    public String openid;
    @SerializedName(value = "wechat_account")
    public String wechatAccount;
    @SerializedName(value = "wechat_subscribe")
    public String wechatSubscribe;
    @SerializedName(value = "mobile")
    public String mobile;
    @SerializedName(value = "job")
    public String job;
    @SerializedName(value = "idcard")
    public String idcard;
    @SerializedName(value = "demand_status")
    public boolean demandStatus;
    @SerializedName(value = "verify_status")
    public boolean verifyStatus;
    @SerializedName(value = "corporation_name")
    public String corporationName;
    @SerializedName(value = "corporation_status")
    public String corporationStatus;
    @SerializedName(value = "approval_status")
    public String approvalStatus;
    @SerializedName(value = "corporation_id")
    public String corporationId;
    @SerializedName(value = "corp_user")
    public boolean corpUser;
    /**
     * A JSON null for an int or boolean field is skipped by Gson, leaving the field at 0 or false.
     */
    @SerializedName(value = "province_id")
    public int provinceId;
    @SerializedName(value = "city_id")
    public int cityId;
    /**
     * Gson matches keys case-sensitively, so only "Easyshop_id" with the capital letter fills this
     * field.
     */
    @SerializedName(value = "Easyshop_id")
    public int EasyshopId;
    /**
     * Kept as a String, so the server's text is stored unchanged and must be compared as text, not
     * as a boolean.
     */
    @SerializedName(value = "is_vip")
    public String isVip;
    @SerializedName(value = "tribe_create_status")
    public String tribeCreateStatus;
    @SerializedName(value = "tribe_manager")
    public boolean tribeManager;
    /**
     * This key is camelCase, unlike the snake_case keys around it, and the JSON must use it
     * exactly.
     */
    @SerializedName(value = "expireTimeToken")
    public String expireTimeToken;
    /**
     * Gson still fills this private field, since it sets fields by reflection whatever their
     * access.
     */
    @SerializedName(value = "access_token")
    private String accessToken;
    @SerializedName(value = "api_token")
    public String apiToken;
    @SerializedName(value = "yun_account_accid")
    public String yunAccountAccid;
    @SerializedName(value = "yun_account_token")
    public String yunAccountToken;

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order as name=value, tokens included. String fields
        // are wrapped in single quotes, so a null string prints as 'null'.
        return "UserSimpleInfo{" +
                "userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                ", realName='" + realName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", wechatNickname='" + wechatNickname + '\'' +
                ", wechatAvatar='" + wechatAvatar + '\'' +
                ", briefAvatar='" + briefAvatar + '\'' +
                ", imgAvatar='" + imgAvatar + '\'' +
                ", isActive=" + isActive +
                ", sex='" + sex + '\'' +
                ", userLastLogin='" + userLastLogin + '\'' +
                ", userIn=" + userIn +
                ", unionid='" + unionid + '\'' +
                ", openid='" + openid + '\'' +
                ", wechatAccount='" + wechatAccount + '\'' +
                ", wechatSubscribe='" + wechatSubscribe + '\'' +
                ", mobile='" + mobile + '\'' +
                ", job='" + job + '\'' +
                ", idcard='" + idcard + '\'' +
                ", demandStatus=" + demandStatus +
                ", verifyStatus=" + verifyStatus +
                ", corporationName='" + corporationName + '\'' +
                ", corporationStatus='" + corporationStatus + '\'' +
                ", approvalStatus='" + approvalStatus + '\'' +
                ", corporationId='" + corporationId + '\'' +
                ", corpUser=" + corpUser +
                ", provinceId=" + provinceId +
                ", cityId=" + cityId +
                ", EasyshopId=" + EasyshopId +
                ", isVip='" + isVip + '\'' +
                ", tribeCreateStatus='" + tribeCreateStatus + '\'' +
                ", tribeManager=" + tribeManager +
                ", expireTimeToken='" + expireTimeToken + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", apiToken='" + apiToken + '\'' +
                ", yunAccountAccid='" + yunAccountAccid + '\'' +
                ", yunAccountToken='" + yunAccountToken + '\'' +
                '}';
    }
}
