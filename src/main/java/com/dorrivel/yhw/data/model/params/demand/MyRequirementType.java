/*
 * Wraps one int that Gson sends under the key type, unlike DelHistoryType, which sends a string.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class MyRequirementType {
    @SerializedName("type")
    public int type;

    public MyRequirementType(int type) {
        this.type = type;
    }
}
