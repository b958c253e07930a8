/*
 * Gson model holding one phone number read from the "phone" key.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

/**
 * 手机号
 *
 */

public class Phone {
    @SerializedName(value = "phone")
    public String phone;
}
