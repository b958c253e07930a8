/*
 * Wraps one category id, which Gson serializes under the JSON key "cate_id" rather than the field
 * name.
 */
package com.dorrivel.yhw.data.model.params.product;

import com.google.gson.annotations.SerializedName;

/**
 * 按商品分类请求参数
 */
public class ProductByCateId {
    @SerializedName("cate_id")
    public String cateId;

    public ProductByCateId(String cateId) {
        this.cateId = cateId;
    }

}
