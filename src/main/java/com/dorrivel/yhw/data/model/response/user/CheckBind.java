/*
 * Lists the accounts linked to one user: user id, username and mobile, plus WeChat, QQ, Weibo and
 * Alipay account fields. Gson reads each as a string from JSON, and an absent key leaves its field
 * null.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class CheckBind {

    @SerializedName("user_id")
    public String userId;

    @SerializedName("username")
    public String username;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("wechat_account")
    public String wechatAccount;

    @SerializedName("wechat_nickname")
    public String wechatNickName;

    @SerializedName("qq_account")
    public String qqAccount;

    @SerializedName("weibo_account")
    public String weiboAccount;

    @SerializedName("alipay_account")
    public String alipayAccount;

}
