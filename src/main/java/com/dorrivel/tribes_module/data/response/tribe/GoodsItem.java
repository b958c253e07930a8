/*
 * Gson maps one goods item; the price stays a string, so callers must parse it before doing
 * arithmetic.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class GoodsItem {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name; // 商品名称
    @SerializedName("goods_thumb")
    public String goodsThumb; // 商品图片路径
    @SerializedName("tribe_price")
    public String tribePrice; //  商品价格
}
