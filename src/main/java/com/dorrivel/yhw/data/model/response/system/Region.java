/*
 * Holds one region entry: id, parent id, name and type, all as strings parsed by Gson.
 */
package com.dorrivel.yhw.data.model.response.system;

import com.google.gson.annotations.SerializedName;

public class Region {
    @SerializedName("region_id")
    public String regionId;

    @SerializedName("parent_id")
    public String parentId;

    @SerializedName("region_name")
    public String regionName;

    @SerializedName("region_type")
    public String regionType;

}
