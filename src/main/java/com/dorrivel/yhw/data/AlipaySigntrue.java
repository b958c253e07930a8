/*
 * Gson model holding two strings, one of them read from the JSON key 64url.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class AlipaySigntrue {
    @SerializedName("64url")
    public String value64url;
    @SerializedName("url")
    public String url;
}
