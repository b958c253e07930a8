/*
 * Request body with a single type value, sent under the JSON key "type".
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class TypeParam {
    @SerializedName("type")
    public String type;

    public TypeParam(String type) {
        this.type = type;
    }
}
