/*
 * A request body that holds ids as one string under the key ids.
 */
package com.dorrivel.yhw.data.model;

import com.google.gson.annotations.SerializedName;

public class Ids {

    @SerializedName("ids")
    public String ids;

    public Ids(String ids) {
        this.ids = ids;
    }
}
