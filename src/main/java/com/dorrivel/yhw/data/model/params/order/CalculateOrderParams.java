/*
 * Describes a package and customer plus a list of product, SKU and quantity entries for the server
 * to price. Gson serializes the nested list as an array of objects, as the sample above shows.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalculateOrderParams {

    /**
     * package_id : 18
     * customer_id :
     * product_info : [{"product_id":"12","sku_id":"23","qty":"2"}]
     */

    @SerializedName("package_id")
    public String package_id;
    @SerializedName("customer_id")
    public String customer_id;
    @SerializedName("product_info")
    public List<ProductInfoParams> product_info;

    public CalculateOrderParams(String package_id, String customer_id, List<ProductInfoParams> product_info) {
        this.package_id = package_id;
        this.customer_id = customer_id;
        this.product_info = product_info;
    }

    /**
     * ProductInfoParams has no constructor, so callers create it empty and assign each field. All
     * three values are strings, even qty.
     */
    public static class ProductInfoParams {
        /**
         * product_id : 12
         * sku_id : 23
         * qty : 2
         */

        @SerializedName("product_id")
        public String product_id;
        @SerializedName("sku_id")
        public String sku_id;
        @SerializedName("qty")
        public String qty;
    }
}
