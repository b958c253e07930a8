/*
 * Holds one region as Gson reads it: its id, its parent's id, a name and a type, all kept as
 * Strings.
 */
package com.dorrivel.tribes_module.data.response.region;

import com.google.gson.annotations.SerializedName;

public class RegionInfo {
    @SerializedName("region_id")
    public String regionId;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("region_name")
    public String regionName;
    @SerializedName("region_type")
    public String regionType;
}
