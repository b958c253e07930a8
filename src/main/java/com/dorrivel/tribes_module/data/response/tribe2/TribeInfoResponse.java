/*
 * Gson response wrapper whose tribe object is parsed into a TribeDetail2.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

public class TribeInfoResponse {
    @SerializedName("tribe")
    public TribeDetail2 tribe;
}
