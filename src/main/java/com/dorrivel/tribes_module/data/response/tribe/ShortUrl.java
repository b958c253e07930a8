/*
 * Gson reads the url_short key into a single string.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class ShortUrl {
    @SerializedName("url_short")
    public String urlShort;
}
