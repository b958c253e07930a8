/*
 * Add-to-cart body that maps product id, quantity and SKU id onto the JSON keys pid, qty and
 * sku_id.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 增加一条购物车请求参数
 *
 */
public class AddCartParams {
    @SerializedName("pid")
    public  String productId;
    /**
     * Quantity is a String, so the caller formats the count, and nothing here checks that it is
     * positive.
     */
    @SerializedName("qty")
    public  String quantity;
    @SerializedName("sku_id")
    public  String skuId;

    public AddCartParams(String productId, String quantity,String skuId) {
        this.productId = productId;
        this.quantity = quantity;
        this.skuId = skuId;
    }
}
