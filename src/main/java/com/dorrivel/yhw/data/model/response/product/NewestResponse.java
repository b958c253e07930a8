/*
 * Has the same shape as HomeResponse, with image URL, link and title strings parsed by Gson.
 */
package com.dorrivel.yhw.data.model.response.product;

import com.google.gson.annotations.SerializedName;

public class NewestResponse {
    @SerializedName("imgurl")
    public String imgUrl;

    @SerializedName("url")
    public String url;

    @SerializedName("title")
    public String title;
}
