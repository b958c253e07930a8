/*
 * Stored WeChat token, parsed from DisplayUtils' JSON; loginWithWeChatToken reads accessToken,
 * openId and refreshToken, and a saved WXRefreshAccessToken parses here through the same keys.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

public class WXGetAccessToken {

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("openid")
    public String openId;

    @SerializedName("unionid")
    public String unionId;
    public String scope;
    @SerializedName("errcode")
    public int errCode;
    @SerializedName("errmsg")
    public String errMsg;


}
