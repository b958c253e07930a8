/*
 * Wraps one mobile number so that Gson writes it under the JSON key mobile.
 */
package com.quatelio.friend_module.model;

import com.google.gson.annotations.SerializedName;

/**
 * 手机号
 */
public class EaseMobile {

    /** 手机号 */
    @SerializedName(value = "mobile")
    public String mobile;

    public EaseMobile(String mobile) {
        this.mobile = mobile;
    }
}
