/*
 * Pay-password recovery body that shares the mobilevertify and mobile keys with the login-password
 * body but sends the new value under "paypassword".
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 找回支付密码请求参数
 *
 */
public class FindPayPwParams {

    /**
     * paypassword :
     * mobilevertify :
     * mobile :
     */

    @SerializedName("paypassword")
    public  String payPassword;
    @SerializedName("mobilevertify")
    public  String mobileVerify;
    @SerializedName("mobile")
    public  String mobile;

    /**
     * Arguments come in the order password, verification value, mobile.
     */
    public FindPayPwParams(String payPassword, String mobileVerify, String mobile) {
        this.payPassword = payPassword;
        this.mobileVerify = mobileVerify;
        this.mobile = mobile;
    }
}
