/*
 * One browsing-history entry filled by Gson: which customer viewed which product, with its
 * category, name, thumbnail and price.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class BrowseHistory {

    @SerializedName("id")
    public String id;

    @SerializedName("cate_id")
    public String cateId;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("name")
    public String name;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("goods_thumb")
    public String goodsThumb;

    /**
     * The price arrives as a String, so it must be parsed before any arithmetic.
     */
    @SerializedName("vip_price")
    public String vipPrice;

}
