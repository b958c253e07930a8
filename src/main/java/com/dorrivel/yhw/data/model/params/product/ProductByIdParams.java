/*
 * Request body of two coordinates plus section and isparent strings, all copied unchanged from the
 * constructor.
 */
package com.dorrivel.yhw.data.model.params.product;

import com.google.gson.annotations.SerializedName;

/**
 * 获取一级商品分类的商品列表请求参数
 *
 */
public class ProductByIdParams {

    @SerializedName("latitude")
    public String latitude;//纬度
    @SerializedName("longitude")
    public String longitude;//经度
    @SerializedName("section")
    public String section;
    /**
     * isparent is a String, not a boolean, so Gson sends whatever text the caller supplies.
     */
    @SerializedName("isparent")
    public String isparent;

    public ProductByIdParams(String latitude, String longitude, String section, String isparent) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.section = section;
        this.isparent = isparent;
    }
}
