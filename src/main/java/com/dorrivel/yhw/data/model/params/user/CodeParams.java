/*
 * Wraps one verification code string, serialized under the JSON key "code".
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 验证手机验证码请求参数
 *
 */
public class CodeParams {
    @SerializedName("code")
    public  String code ;
    public CodeParams(String code) {
        this.code = code;
    }
}
