/*
 * One goods entry: id, name, thumbnail and tribe_price, with the price kept as a String.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class TribeShopGoods {

    @SerializedName("id")
    public String goodsId;
    @SerializedName("name")
    public String name;
    @SerializedName("goods_thumb")
    public String goodsThumb;
    @SerializedName("tribe_price")
    public String tribePrice;
}
