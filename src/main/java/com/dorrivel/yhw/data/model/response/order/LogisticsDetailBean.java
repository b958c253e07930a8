/*
 * Gson decodes a JSON reply into two parts: one tracking record in expressStream and a list of
 * order line items. The tracking steps sit in ExpressStreamDTO.list as time and status pairs.
 * Every value except the two Object fields is read as a String.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LogisticsDetailBean {

    @SerializedName("express_stream")
    public ExpressStreamDTO expressStream;
    @SerializedName("order_item")
    public List<OrderItemDTO> orderItem;

    /**
     * All tracking fields are Strings, including phone numbers and times, so any parsing is left
     * to callers.
     */
    public static class ExpressStreamDTO {
        @SerializedName("expName")
        public String expName;
        @SerializedName("expSite")
        public String expSite;
        @SerializedName("expPhone")
        public String expPhone;
        @SerializedName("courier")
        public String courier;
        @SerializedName("courierPhone")
        public String courierPhone;
        @SerializedName("updateTime")
        public String updateTime;
        @SerializedName("takeTime")
        public String takeTime;
        @SerializedName("logo")
        public String logo;
        @SerializedName("type")
        public String type;
        @SerializedName("number")
        public String number;
        /**
         * Keeps the order the JSON array gives. A missing key leaves this null rather than empty,
         * so check it before iterating.
         */
        @SerializedName("list")
        public List<LogisticsInfo> list;
        @SerializedName("deliverystatus")
        public String deliverystatus;
        @SerializedName("issign")
        public String issign;

        public static class LogisticsInfo {
            @SerializedName("time")
            public String time;
            @SerializedName("status")
            public String status;
        }
    }

    public static class OrderItemDTO {
        @SerializedName("id")
        public String id;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("product_name")
        public String productName;
        @SerializedName("price")
        public String price;
        @SerializedName("quantity")
        public String quantity;
        @SerializedName("sku_id")
        public String skuId;
        /**
         * Typed Object, so Gson picks the type from the JSON: a string stays a String, a number
         * becomes a Double, an array a List and an object a map.
         */
        @SerializedName("order_sns")
        public Object orderSns;
        @SerializedName("weight")
        public String weight;
        @SerializedName("sku_value")
        public String skuValue;
        @SerializedName("source")
        public String source;
        @SerializedName("goods_thumb")
        public String goodsThumb;
        /**
         * Also typed Object, so read it with instanceof checks, as for orderSns.
         */
        @SerializedName("corporation_names")
        public Object corporationNames;
    }
}
