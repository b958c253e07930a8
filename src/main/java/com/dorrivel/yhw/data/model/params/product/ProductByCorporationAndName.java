/*
 * Holds location, corporation id, user id and key for a product-list request; the constructor
 * copies five strings in order, so callers must pass latitude before longitude.
 */
package com.dorrivel.yhw.data.model.params.product;

import com.google.gson.annotations.SerializedName;

/**
 * 按商品分类,厂商获取商品列表请求参数
 *
 */
public class ProductByCorporationAndName {

    /**
     * Coordinates are kept as strings, so no numeric range is checked here.
     */
    @SerializedName("latitude")
    public String latitude;//纬度

    @SerializedName("longitude")
    public String longitude;//经度

    @SerializedName("corporation_id")
    public String corporationId;

    @SerializedName("userid")
    public String userid;

    @SerializedName("key")
    public String key;

    public ProductByCorporationAndName(String latitude, String longitude, String corporationId, String userid, String key) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.corporationId = corporationId;
        this.userid = userid;
        this.key = key;
    }
}
