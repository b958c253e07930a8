/*
 * Code-request body of a mobile number and a status string, both copied unchanged by the
 * constructor.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 获取验证码实体类
 *
 */
public class GetCodeParams {
    /**
     * status : none
     */

    @SerializedName("mobile")
    public  String mobile;
    @SerializedName("status")
    public  String status;

    public GetCodeParams(String mobile, String status) {
        this.mobile = mobile;
        this.status = status;
    }
}
