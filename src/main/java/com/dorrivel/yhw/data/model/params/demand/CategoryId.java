/*
 * Sends a category id together with its level and a type string, all set by the constructor, as
 * one Gson-serialized object.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class CategoryId {

    @SerializedName("cateid")
    public int cateId;
    @SerializedName("level")
    public int level;
    @SerializedName("type")
    public String type;

    public CategoryId(int cateId, int level, String type) {
        this.cateId = cateId;
        this.level = level;
        this.type = type;
    }
}
