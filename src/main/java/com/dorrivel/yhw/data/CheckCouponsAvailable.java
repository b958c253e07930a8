/*
 * Wraps a list of product lines under the key product_info, built through its constructor for Gson
 * serialization.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckCouponsAvailable {

    @SerializedName("product_info")
    public List<CheckCouponsAvailableInfo> productInfo;

    public CheckCouponsAvailable(List<CheckCouponsAvailableInfo> productInfo) {
        this.productInfo = productInfo;
    }
}
