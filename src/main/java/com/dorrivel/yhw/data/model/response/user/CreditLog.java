/*
 * One credit change entry with amount, type, remark and creation time, each a string read by Gson.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class CreditLog {

    @SerializedName("credit")
    public String credit;

    @SerializedName("type")
    public String type;

    @SerializedName("remark")
    public String remark;

    @SerializedName("created_at")
    public String createdAt;
}
