/*
 * Share details read by Gson: a title, a description from desc, a logo and a URL.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class WxShareInfo {

    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String description;
    @SerializedName("logo")
    public String logo;
    @SerializedName("url")
    public String url;
}
