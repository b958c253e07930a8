package com.dorrivel.tribes_module.data.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.response.region.RegionList;

import io.reactivex.Flowable;

import retrofit2.http.POST;

/**
 * 地区信息的API
 */

public interface RegionApi {
    /**
     * 获取全国的地区信息
     */
    @POST("region_change/second_level")
    Flowable<HttpResult<RegionList>> secondLevelRegion();
}
