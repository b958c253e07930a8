/*
 * Gson response model wrapping a single boolean status flag; absent means false.
 */
package com.dorrivel.tribes_module.data.response.message;

import com.google.gson.annotations.SerializedName;

public class TribeStatus {
    @SerializedName("status")
    public boolean status;
}
