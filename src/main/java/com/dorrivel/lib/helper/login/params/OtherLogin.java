/*
 * Third-party login body that loginWithThirdParty serializes into the p field. The WeChat profile
 * values map to the server's wechat_ keys plus unionid and openid, and type names the provider;
 * WECHAT is the only constant.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

public class OtherLogin {


    public static final String WECHAT = "wechat";

    @SerializedName("wechat_nickname")
    public String wechatNickname;

    @SerializedName("wechat_avatar")
    public String wechatAvatar;

    @SerializedName("unionid")
    public String unionid;

    @SerializedName("openid")
    public String openid;

    @SerializedName("type")
    public String type;


    public OtherLogin(String wechatNickname, String wechatAvatar, String unionid,
                      String openid, String type) {
        this.wechatNickname = wechatNickname;
        this.wechatAvatar = wechatAvatar;
        this.unionid = unionid;
        this.openid = openid;
        this.type = type;
    }
}
