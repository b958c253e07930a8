/*
 * Reads one integer status, which Gson leaves at 0 when the key is absent.
 */
package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

public class CheckStatus {

    @SerializedName("status")
    public int status;
}
