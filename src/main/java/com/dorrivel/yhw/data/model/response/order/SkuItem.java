/*
 * Holds one SKU attribute pair for an ordered item. It implements Serializable so PayOrder can
 * pack a list of these with Parcel.writeList.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SkuItem implements Serializable {
    @SerializedName("attr_value")
    public String attrValue;

    @SerializedName("sku_name")
    public String skuName;

}
