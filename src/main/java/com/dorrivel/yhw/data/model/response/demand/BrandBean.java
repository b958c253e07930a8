/*
 * Gson model of one brand, pairing an int id with its name.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class BrandBean {
    @SerializedName("brand_id")
    public int brandId;
    @SerializedName("brand_name")
    public String brandName;
}
