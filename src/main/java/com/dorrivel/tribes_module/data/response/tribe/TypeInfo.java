/*
 * Reads type as an int, so a missing key gives 0.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class TypeInfo {
    @SerializedName("type")
    public int type;
}
