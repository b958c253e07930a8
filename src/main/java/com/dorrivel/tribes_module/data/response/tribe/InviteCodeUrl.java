/*
 * Carries the short invite URL read from the url_short key.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class InviteCodeUrl {

    @SerializedName("url_short")
    public String shortUrl;
}
