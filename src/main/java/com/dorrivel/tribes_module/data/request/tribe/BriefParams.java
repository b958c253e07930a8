/*
 * Request body holding a brief text, which Gson serializes under the key "brief".
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class BriefParams {
    @SerializedName("brief")
    public String brief;

    public BriefParams(String brief) {
        this.brief = brief;
    }
}
