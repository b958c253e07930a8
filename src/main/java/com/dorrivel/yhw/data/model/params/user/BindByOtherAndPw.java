/*
 * Carries the same two type/object pairs, verfity and WeChat profile as the direct-binding body,
 * plus a password, all filled by an eight-argument constructor in field order.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 第三方账号绑定且注册新账号请求参数
 *
 */
public class BindByOtherAndPw {
    /**
     * verfity : password
     * type1 : mobile
     * type2 : wechat
     * object2 : uuid
     */

    @SerializedName("verfity")
    public  String verfity;
    @SerializedName("type1")
    public  String type1;
    @SerializedName("object1")
    public  String object1;
    @SerializedName("type2")
    public  String type2;
    @SerializedName("object2")
    public  String object2;
    @SerializedName("wechat_nickname")
    public  String wechatNickname;
    @SerializedName("wechat_avatar")
    public  String wechatAvatar;
    /**
     * The password string is copied unchanged and serialized under the JSON key "password".
     */
    @SerializedName("password")
    public  String password;

    /**
     * Nothing here checks that verfity, type1 or type2 hold the values listed in the class
     * comment; any strings pass through.
     */
    public BindByOtherAndPw(String verfity, String type1, String object1, String type2, String object2, String wechatNickname, String wechatAvatar, String password) {
        this.verfity = verfity;
        this.type1 = type1;
        this.object1 = object1;
        this.type2 = type2;
        this.object2 = object2;
        this.wechatNickname = wechatNickname;
        this.wechatAvatar = wechatAvatar;
        this.password = password;
    }
}
