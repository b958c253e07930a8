/*
 * Binding request made of two type/object pairs plus a WeChat nickname and avatar and a verfity
 * value, all copied unchanged from the seven-argument constructor.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 第三方账号直接绑定请求参数
 *
 */
public class BindByOther {

    @SerializedName("verfity")
    public  String verfity;
    /**
     * type1/object1 and type2/object2 are paired by position, and the constructor order places
     * each type directly before its object.
     */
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

    public BindByOther(String verfity, String type1, String object1, String type2, String object2, String wechatNickname, String wechatAvatar) {
        this.verfity = verfity;
        this.type1 = type1;
        this.object1 = object1;
        this.type2 = type2;
        this.object2 = object2;
        this.wechatNickname = wechatNickname;
        this.wechatAvatar = wechatAvatar;
    }
}
