/*
 * WeChat user profile parsed from the userinfo reply; loginWithWeChat forwards nickName,
 * headImgUrl, unionId and openId into an OtherLogin of type WECHAT, and an absent errcode leaves
 * errCode at 0.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WxUserInfo {


    @SerializedName("openid")
    public String openId;

    @SerializedName("nickname")
    public String nickName;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String language;
    @SerializedName("headimgurl")
    public String headImgUrl;
    public List<String> privilege;

    @SerializedName("unionid")
    public String unionId;


    @SerializedName("errcode")
    public int errCode;

    @SerializedName("errmsg")
    public String errMsg;
}
