// Stand-in for Aliyun one-tap phone login's result (com.mobile.auth.gatewayauth.model.TokenRet),
// read from the JSON that the listener gets.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        TokenRet ret = new TokenRet();
        ret.code = object.optString("code");
        ret.msg = object.optString("msg");
        ret.token = object.optString("token");
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "TokenRet{code=" + code + ", msg=" + msg + "}";
    }
}
