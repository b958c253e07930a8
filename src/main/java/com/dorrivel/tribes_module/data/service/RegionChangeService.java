package com.dorrivel.tribes_module.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.response.region.RegionListInfo;

import io.reactivex.Flowable;

import retrofit2.http.POST;

/**
 *
 * 地区更改接口。
 *
 */

public interface RegionChangeService {

  /**
   * 获得二级地区列表。
   * @see RegionListInfo
   */
  @POST("region_change/second_level")
  Flowable<HttpResult<RegionListInfo>> getSecondLevelRegions();
}
