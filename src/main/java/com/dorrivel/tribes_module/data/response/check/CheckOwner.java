/*
 * Gson target holding one boolean flag, and a missing "status" key leaves it false.
 */
package com.dorrivel.tribes_module.data.response.check;

import com.google.gson.annotations.SerializedName;

public class CheckOwner {

    @SerializedName("status")
    public boolean status;
}
