/*
 * Gson maps share content, a description, logo, title and url, all kept as strings.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class ShareInfo {
    @SerializedName("desc")
    public String desc;
    @SerializedName("logo")
    public String logo;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
}
