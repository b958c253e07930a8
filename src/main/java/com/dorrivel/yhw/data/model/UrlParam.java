/*
 * Holds a url string, mapped by Gson under the key url.
 */
package com.dorrivel.yhw.data.model;

import com.google.gson.annotations.SerializedName;

public class UrlParam {
    @SerializedName("url")
    public String url;
}
