/*
 * One product line with quantity, product id and total price, all strings. The constructor takes
 * them in that order and Gson writes them under snake_case keys.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CheckCouponsAvailableInfo {

    @SerializedName("qty")
    public String qty;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("price_total")
    public String priceTotal;

    public CheckCouponsAvailableInfo(String qty, String productId, String priceTotal) {
        this.qty = qty;
        this.productId = productId;
        this.priceTotal = priceTotal;
    }
}
