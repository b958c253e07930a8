/*
 * Carries one region id, which Gson sends under the JSON key "region_id".
 */
package com.dorrivel.yhw.data.model.params.system;

import com.google.gson.annotations.SerializedName;

/**
 * 获取区域列表请求参数
 *
 */
public class RegionIdParams {
    @SerializedName("region_id")
    public  String regionId;

    public RegionIdParams(String regionId) {
        this.regionId = regionId;
    }
}
