/*
 * Password-change body of a verfity value, the new password and a mobile number; the field verify
 * is sent under the JSON key "verfity".
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 修改支付密码、登陆密码请求参数
 *
 */
public class UpdatePwParams {
    @SerializedName("verfity")
    public  String verify;
    @SerializedName("password")
    public  String password;
    @SerializedName("mobile")
    public  String mobile;

    public UpdatePwParams(String verify, String password, String mobile) {
        this.verify = verify;
        this.password = password;
        this.mobile = mobile;
    }
}
