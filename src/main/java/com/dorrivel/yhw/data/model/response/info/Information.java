/*
 * Gson fills this holder with six JSON string values; most keys map onto differently named fields,
 * such as info into content and total into collect.
 */
package com.dorrivel.yhw.data.model.response.info;

import com.google.gson.annotations.SerializedName;

public class Information {

    @SerializedName("id")
    public String Id;
    @SerializedName("title")
    public String title;
    @SerializedName("info")
    public String content;
    @SerializedName("total")
    public String collect;
    @SerializedName("objective")
    public String purpose;
    @SerializedName("scene")
    public String usage_scenario;
}
