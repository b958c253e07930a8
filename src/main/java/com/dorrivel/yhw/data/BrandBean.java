/*
 * Gson model pairing an int brand id with its brand name.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class BrandBean {
    @SerializedName("brand_id")
    public int brandId;
    @SerializedName("brand_name")
    public String brandName;

}
