/*
 * Gson model of a block of recommended products for one category: a list of product rows, the
 * category id and a show_more value.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendProduct {

    @SerializedName("list")
    public List<ListBean> list;
    @SerializedName("cat_id")
    public String catId;
    /**
     * Kept as a String, not a boolean.
     */
    @SerializedName("show_more")
    public String showMore;//展示更多

    /**
     * One product row; all prices and ids are Strings.
     */
    public static class ListBean {
        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public String id;
        @SerializedName("cat_id")
        public String catId;
        @SerializedName("vip_price")
        public String vipPrice;
        @SerializedName("short_desc")
        public String shortDesc;
        @SerializedName("goods_thumb")
        public String goodsThumb;
        @SerializedName("tribe_id")
        public String tribeId;
        @SerializedName("tribe_price")
        public String tribePrice;
        @SerializedName("corporation_id")
        public String corporationId;
        @SerializedName("pay_type")
        public String payType;
        /**
         * The key p_pay_type is read apart from pay_type into pPayType.
         */
        @SerializedName("p_pay_type")
        public String pPayType;
    }
}
