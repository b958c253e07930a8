/*
 * Gson reads two strings here; being Serializable lets Order.writeToParcel store a list of these
 * through writeList.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("goods_thumb")
    public String goodsThumb;
}
