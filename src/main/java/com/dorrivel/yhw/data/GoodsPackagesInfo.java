/*
 * Model pairing product lines (CommodityInfo) with a package id. Both are set by the constructor
 * and serialized under product_info and package_id.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 应用优惠券查询套装信息
 */

public class GoodsPackagesInfo {
    public GoodsPackagesInfo(List<CommodityInfo> productInfo, String packageId) {
        this.productInfo = productInfo;
        this.packageId = packageId;
    }

    @SerializedName("product_info")
    public List<CommodityInfo> productInfo;
    @SerializedName("package_id")
    public String packageId;

}
