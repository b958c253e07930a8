/*
 * Gson model for the result of a binding check: a user id, username and mobile, plus the linked
 * WeChat, QQ, Weibo and Alipay accounts. The fields are private, so Gson fills them by reflection.
 * App code reads and writes them only through the getter and setter pairs.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

/**
 * 联合登陆验证绑定的实体
 */
public class CheckBind {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("wechat_account")
    private String wechatAccount;

    /**
     * The Java name uses NickName casing while the JSON key is wechat_nickname. The annotation,
     * not the field name, decides what Gson parses, so keep the key string exact.
     */
    @SerializedName("wechat_nickname")
    private String wechatNickName;

    @SerializedName("qq_account")
    private String qqAccount;

    @SerializedName("weibo_account")
    private String weiboAccount;

    @SerializedName("alipay_account")
    private String alipayAccount;

    /**
     * Each getter returns the field as parsed. A key missing from the JSON leaves its field null,
     * so callers must check before use.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

    public String getQqAccount() {
        return qqAccount;
    }

    public void setQqAccount(String qqAccount) {
        this.qqAccount = qqAccount;
    }

    public String getWeiboAccount() {
        return weiboAccount;
    }

    public void setWeiboAccount(String weiboAccount) {
        this.weiboAccount = weiboAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}
