/*
 * Two flags read from JSON, is_exist and is_registered, kept as text rather than booleans.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class CheckBinding {

    @SerializedName("is_exist")
    public String isExist;

    @SerializedName("is_registered")
    public String isRegistered;
}
