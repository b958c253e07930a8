package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters of user/register: the new account, its password and the SMS code.
 */
public class RegisterParams {
    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;
    @SerializedName("email")
    public String email;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("type")
    public String type;
    @SerializedName("mobilevertify")
    public String mobileVerify;

    public RegisterParams(String username, String password, String email, String mobile, String nickName,
                          String type, String mobileVerify) {
        this.username = username;
        this.password = password;
        this.email = email;
        this.mobile = mobile;
        this.nickName = nickName;
        this.type = type;
        this.mobileVerify = mobileVerify;
    }
}
