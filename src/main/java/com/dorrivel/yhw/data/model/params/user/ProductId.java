/*
 * Wraps one product id, serialized under the short JSON key "pid".
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 添加关注请求参数
 *
 */
public class ProductId {
    @SerializedName("pid")
    public  String productId ;
    public ProductId(String productId) {
        this.productId = productId;
    }
}
