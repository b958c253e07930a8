/*
 * Login-password recovery body holding the new password, a mobile verification value and the
 * mobile number.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 找回登陆密码请求参数
 *
 */
public class FindLoginPwParams {
    @SerializedName("password")
    public  String password;
    /**
     * The JSON key is spelled "mobilevertify", so the field name differs from the key that is
     * sent.
     */
    @SerializedName("mobilevertify")
    public  String mobileVerify;
    @SerializedName("mobile")
    public  String mobile;

    public FindLoginPwParams(String password, String mobileVerify, String mobile) {
        this.password = password;
        this.mobileVerify = mobileVerify;
        this.mobile = mobile;
    }
}
