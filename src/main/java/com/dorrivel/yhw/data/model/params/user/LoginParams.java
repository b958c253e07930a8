/*
 * Login body holding username and password strings, copied as given and serialized under keys that
 * match the field names.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 登陆页面模块请求参数
 *
 */
public class LoginParams {
    @SerializedName("username")
    public  String username;
    @SerializedName("password")
    public  String password;

    public LoginParams(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
