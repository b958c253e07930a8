/*
 * One collected product for a customer: product id, name, thumbnail and price, each a string field
 * that Gson fills from the matching JSON key.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class CollectCommodity {

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("product_name")
    public String productName;

    @SerializedName("goods_thumb")
    public String goodsThumb;

    @SerializedName("price")
    public String price;
}
