/*
 * Gson reads a single url string from the url key.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class UrlResponse {
    @SerializedName("url")
    public String url;
}
