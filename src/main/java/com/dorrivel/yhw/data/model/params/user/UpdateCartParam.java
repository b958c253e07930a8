/*
 * Updates one cart row by its id, with product, quantity and SKU values.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 修改一条购物车请求参数
 *
 */
public class UpdateCartParam {
    @SerializedName("id")
    public  String id;
    @SerializedName("pid")
    public  String productId;
    @SerializedName("qty")
    public  String quantity;
    /**
     * Unlike the add-to-cart body, the SKU id goes out under "val_id", not "sku_id".
     */
    @SerializedName("val_id")
    public  String skuId;

    public UpdateCartParam(String id,String productId, String quantity,String skuId) {
        this.id = id;
        this.productId = productId;
        this.quantity = quantity;
        this.skuId = skuId;
    }
}
