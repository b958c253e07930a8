/*
 * Gson fills this list from the capitalized AddressList JSON key.
 */
package com.dorrivel.tribes_module.data.response.region;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 地域信息响应实体
 */
public class RegionList {
  @SerializedName("AddressList") public List<Region2> addressList;
}
