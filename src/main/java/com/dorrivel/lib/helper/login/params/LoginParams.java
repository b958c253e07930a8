/*
 * Password login body: the phone number goes into username, and the whole object is serialized
 * into the p field.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

public class LoginParams {

    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;


    public LoginParams(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
