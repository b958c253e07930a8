/*
 * A request body that carries a type string under the JSON key type.
 */
package com.dorrivel.yhw.data.model;

import com.google.gson.annotations.SerializedName;

public class TypeParams {

    @SerializedName("type")
    public String type;

    public TypeParams(String type) {
        this.type = type;
    }
}
