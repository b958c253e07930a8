/*
 * A request body that carries one id, serialized by Gson under the key id.
 */
package com.dorrivel.yhw.data.model;

import com.google.gson.annotations.SerializedName;

public class Id {
    @SerializedName("id")
    public String id;

    public Id(String id) {
        this.id = id;
    }
}
