/*
 * Parsed login reply: the user session from sessions, plus the session id. The Yun accessors
 * return an empty string only when sessions is absent; otherwise they return the field, which may
 * be null.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.data.UserSimpleInfo;

public class LoginInfo {

    @SerializedName("sessions")
    public UserSimpleInfo userSimpleInfo;

    @SerializedName("sessionid")
    public String sessionid;


    public String getYunXinId() {
        return null == userSimpleInfo ? "" : userSimpleInfo.yunAccountAccid;
    }

    public String getYunXinToken() {
        return null == userSimpleInfo ? "" : userSimpleInfo.yunAccountToken;
    }
}
