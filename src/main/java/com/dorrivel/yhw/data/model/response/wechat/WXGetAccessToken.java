/*
 * Maps a WeChat OAuth access-token reply: the token, its lifetime, refresh token, openid, scope
 * and unionid, or errcode and errmsg when the call fails.
 */
package com.dorrivel.yhw.data.model.response.wechat;

import com.google.gson.annotations.SerializedName;

public class WXGetAccessToken {
    @SerializedName ("access_token")
    public String accessToken;
    @SerializedName ("expires_in")
    public int expiresIn;
    @SerializedName ("refresh_token")
    public String refreshToken;
    @SerializedName ("openid")
    public String openId;
    /**
     * Has no annotation, so Gson matches it to the JSON key scope by field name.
     */
    public String scope;
    @SerializedName ("unionid")
    public String unionId;

    /**
     * An int, so it reads as 0 when the JSON has no errcode.
     */
    @SerializedName ("errcode")
    public int errCode;
    @SerializedName ("errmsg")
    public String errMsg;

}
