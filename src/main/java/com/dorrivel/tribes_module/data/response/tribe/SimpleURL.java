/*
 * Holds a single URL string read from the url key.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class SimpleURL {

    @SerializedName("url")
    public String url;
}
