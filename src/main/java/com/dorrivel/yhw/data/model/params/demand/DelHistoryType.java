/*
 * Wraps one string that Gson sends under the key type.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class DelHistoryType {
    @SerializedName("type")
    public String type;

    public DelHistoryType(String type) {
        this.type = type;
    }
}
