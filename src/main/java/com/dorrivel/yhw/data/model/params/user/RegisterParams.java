/*
 * Holds the fields of a registration request. Under Gson, each public field is written under the
 * key in its SerializedName annotation. A Java field can be renamed freely, but its key must stay
 * as the server reads it: nickName, for example, goes out as "nick_name".
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 注册请求参数
 *
 */
public class RegisterParams {
    @SerializedName("username")
    public  String username;
    @SerializedName("password")
    public  String password;
    @SerializedName("recommend")
    public  String recommend;
    @SerializedName("mobile")
    public  String mobile;
    @SerializedName("nick_name")
    public  String nickName;
    @SerializedName("source")
    public  String source;
    /**
     * The SMS code, under the same key as in FindLoginPwParams.
     */
    @SerializedName("mobilevertify")
    public  String mobileVerify;

    /**
     * Arguments are taken in field order and stored as given, nulls included.
     */
    public RegisterParams(String username, String password, String recommend, String mobile,
                          String nickName, String source, String mobileVerify) {
        this.username = username;
        this.password = password;
        this.recommend = recommend;
        this.mobile = mobile;
        this.nickName = nickName;
        this.source = source;
        this.mobileVerify = mobileVerify;
    }
}
