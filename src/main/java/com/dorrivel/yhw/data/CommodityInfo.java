/*
 * Holds a product id, quantity and SKU id as strings, set by the constructor in that order and
 * mapped to the keys id, qty and sku_id.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CommodityInfo {

    public CommodityInfo(String id, String qty, String skuId) {
        this.id = id;
        this.qty = qty;
        this.skuId = skuId;
    }

    @SerializedName("id")
    public String id;
    @SerializedName("qty")
    public String qty;
    @SerializedName("sku_id")
    public String skuId;
}
