/*
 * Gson maps one region record from snake_case JSON keys onto four string fields; a missing key
 * leaves its field null.
 */
package com.dorrivel.tribes_module.data.response.region;

import com.google.gson.annotations.SerializedName;

/**
 * 地域信息响应实体
 */
public class Region2{
    @SerializedName("region_id")
    public String regionId;

    @SerializedName("region_name")
    public String regionName;

    @SerializedName("region_type")
    public String regionType;

    @SerializedName("parent_id")
    public String parentId;
}
