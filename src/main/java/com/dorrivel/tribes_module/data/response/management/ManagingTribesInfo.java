/*
 * Wraps one nested TribeInfo object found under the "tribe" key.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class ManagingTribesInfo {

    @SerializedName("tribe")
    public TribeInfo tribe;
}
