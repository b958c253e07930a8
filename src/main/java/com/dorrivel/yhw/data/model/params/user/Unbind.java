/*
 * Unbind body holding a type, a verfity value and a mobile number, copied from the constructor in
 * that order and sent under matching keys.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 解绑手机号请求参数
 *
 */
public class Unbind {

    @SerializedName("type")
    public String type;
    @SerializedName("verfity")
    public  String verfity;
    @SerializedName("mobile")
    public  String mobile;

    public Unbind(String type, String verfity, String mobile) {
        this.type = type;
        this.verfity = verfity;
        this.mobile = mobile;
    }
}
