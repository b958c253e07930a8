/*
 * Wraps a time string under the key time, and the no-argument constructor sets it to an empty
 * string instead of null.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class VerifyTime {
    public VerifyTime() {
        this.time = "";
    }

    public VerifyTime(String time) {
        this.time = time;
    }

    @SerializedName("time")
    public String time;
}
