/*
 * Gson reads a status flag and a boxed num here; num stays null when its key is absent.
 */
package com.dorrivel.yhw.data.model.response.message;

import com.google.gson.annotations.SerializedName;

public class MessagePullStatus {

    @SerializedName("status")
    public boolean status;
    @SerializedName("num")
    public Long num;
}
