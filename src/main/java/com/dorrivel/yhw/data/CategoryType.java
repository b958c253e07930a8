/*
 * Carries one type string, set through the constructor and serialized under the key type.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CategoryType {
    public CategoryType(String type) {
        this.type = type;
    }

    @SerializedName("type")
    public  String type;

}
