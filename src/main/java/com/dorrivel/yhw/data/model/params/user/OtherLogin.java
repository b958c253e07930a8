/*
 * Third-party login body carrying the WeChat nickname, avatar, unionid, openid and a type; the
 * WECHAT constant offers a value for type.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 第三方登陆参数
 *
 */
public class OtherLogin {

    /**
     * 微信登陆
     */
    public final static String WECHAT = "wechat";

    /**
     * wechat_nickname : 微信昵称
     * wechat_avatar : 微信头像
     * unionid : uuid
     * openid : uuid
     * type : wechat
     */

    @SerializedName("wechat_nickname")
    public  String wechatNickname;
    @SerializedName("wechat_avatar")
    public  String wechatAvatar;
    @SerializedName("unionid")
    public  String unionid;
    @SerializedName("openid")
    public  String openid;
    @SerializedName("type")
    public  String type;

    /**
     * Five String parameters in field order; unionid and openid are easy to swap, and the compiler
     * cannot catch it.
     */
    public OtherLogin(String wechatNickname, String wechatAvatar, String unionid, String openid, String type) {
        this.wechatNickname = wechatNickname;
        this.wechatAvatar = wechatAvatar;
        this.unionid = unionid;
        this.openid = openid;
        this.type = type;
    }
}
