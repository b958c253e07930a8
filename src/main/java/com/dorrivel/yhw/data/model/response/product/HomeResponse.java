/*
 * Maps one home-screen entry with image URL, link and title, all strings filled by Gson.
 */
package com.dorrivel.yhw.data.model.response.product;

import com.google.gson.annotations.SerializedName;

public class HomeResponse {

    @SerializedName("imgurl")
    public String imgUrl;

    @SerializedName("url")
    public String url;

    @SerializedName("title")
    public String title;

}
