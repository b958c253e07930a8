/*
 * Describes one help menu entry with an image URL, label text, a second image URL and a link.
 */
package com.dorrivel.yhw.data.model.response.system;

import com.google.gson.annotations.SerializedName;

public class HelpMenu {

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("font")
    public String font;

    @SerializedName("H5img_url")
    public String H5imgUrl;

    @SerializedName("url")
    public String url;
}
