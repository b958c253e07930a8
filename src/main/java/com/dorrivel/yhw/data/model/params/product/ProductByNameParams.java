/*
 * Product-list request by category made of coordinates, cate_id, isparent, user id and key, filled
 * once by the six-argument constructor in that order.
 */
package com.dorrivel.yhw.data.model.params.product;

import com.google.gson.annotations.SerializedName;

/**
 * 按商品分类,商品列表
 *
 */
public class ProductByNameParams {

    @SerializedName("latitude")
    public String latitude;//纬度

    @SerializedName("longitude")
    public String longitude;//经度

    @SerializedName("cate_id")
    public String cateId;

    @SerializedName("isparent")
    public String isparent;
    /**
     * 用户id
     */
    @SerializedName("userid")
    public String userid;
    @SerializedName("key")
    public String key;

    /**
     * Six String parameters of the same type sit side by side, so swapping two still compiles but
     * sends each value under the other's JSON key.
     */
    public ProductByNameParams(String latitude, String longitude, String cateId, String isparent, String userid, String key) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cateId = cateId;
        this.isparent = isparent;
        this.userid = userid;
        this.key = key;
    }
}
