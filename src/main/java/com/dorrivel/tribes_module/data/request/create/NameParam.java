/*
 * Request body carrying one name value, which Gson serializes under the key "name".
 */
package com.dorrivel.tribes_module.data.request.create;

import com.google.gson.annotations.SerializedName;

public class NameParam {
    @SerializedName("name")
    public String name;

    public NameParam(String name) {
        this.name = name;
    }
}
