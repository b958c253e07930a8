/*
 * Request body with one merit value as text, which Gson sends under the key "merit".
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class MeritParams {
    @SerializedName("merit")
    public String merit;

    public MeritParams(String merit) {
        this.merit = merit;
    }
}
