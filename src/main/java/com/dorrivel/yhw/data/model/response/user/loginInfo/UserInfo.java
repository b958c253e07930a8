/*
 * Carries the logged-in user's profile as Gson reads it. It holds identity, WeChat and nickname
 * fields, avatar, mobile, last login, approval state, the user's corporation, a nested PayRelation
 * and a VIP flag. Field names match the JSON keys directly.
 */
package com.dorrivel.yhw.data.model.response.user.loginInfo;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("user_name")
    public String user_name;

    /**
     * A primitive boolean, so a missing user_in key reads as false.
     */
    @SerializedName("user_in")
    public boolean user_in;

    @SerializedName("openid")
    public String openid;

    @SerializedName("wechat_account")
    public String wechat_account;

    @SerializedName("nick_name")
    public String nick_name;

    @SerializedName("wechat_nickname")
    public String wechat_nickname;

    @SerializedName("logo_avatar")
    public String logo_avatar;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("user_last_login")
    public String user_last_login;

    @SerializedName("approval_status")
    public String approval_status;

    @SerializedName("corporation_name")
    public String corporation_name;

    @SerializedName("corporation_id")
    public String corporation_id;

    @SerializedName("corporation_status")
    public String corporation_status;

    /**
     * A nested object, which is null when the response has no pay_relation.
     */
    @SerializedName("pay_relation")
    public PayRelation pay_relation;

    /**
     * Unlike user_in, this stays a string, so it must be compared as text.
     */
    @SerializedName("is_vip")
    public String is_vip;
}
