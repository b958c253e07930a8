/*
 * Wraps the region list that Gson reads from the capitalised AddressList key.
 */
package com.dorrivel.tribes_module.data.response.region;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionListInfo {
    @SerializedName("AddressList")
    public List<RegionInfo> addressList;
}
