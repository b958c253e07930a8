/*
 * Reply of the WeChat token check; an errCode of 0, including a missing errcode, means the token
 * is valid.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

public class WXAuthAccessToken {

    @SerializedName("errcode")
    public int errCode;

    @SerializedName("errmsg")
    public String errMsg;

}
