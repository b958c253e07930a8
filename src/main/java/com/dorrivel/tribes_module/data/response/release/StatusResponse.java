/*
 * Reads status as an int, so a missing key gives 0.
 */
package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("status")
    public int status;
}
