/*
 * Gson model that reads the listdate array into a list of ProductS entries.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.yhw.data.model.response.product.ProductS;

import java.util.List;

/**
 * 套装的列表实体
 */

public class CouponsGoodsListInfo {

    @SerializedName("listdate")
    public List<ProductS> goodsList;
}
