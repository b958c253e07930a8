package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

/**
 * One SKU attribute entry, listed under the "sku_item" key in PayOrder.
 */
public class SkuItem {
    @SerializedName("attr_value")
    public String attrValue;

    @SerializedName("sku_name")
    public String skuName;

}
