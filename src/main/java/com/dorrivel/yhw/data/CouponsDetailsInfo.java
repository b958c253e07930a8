/*
 * Gson model whose only data is a coupon-details object read from the JSON key package and exposed
 * through a getter.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CouponsDetailsInfo {
    public CouponsDetails getCouponsDetails() {
        return couponsDetails;
    }



    /**
     * The word package is a Java keyword, so the field takes another name and the annotation links
     * it to that key.
     */
    @SerializedName("package")
    private CouponsDetails couponsDetails;

    public class CouponsDetails {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("describe")
        public String describe;
        @SerializedName("donation")
        public String donation;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("p_id")
        public String pId;


        @SerializedName("discount_type")
        public String discountType;
        @SerializedName("discount")
        public String discount;
        /**
         * Unlike the other keys in this class, this one is camelCase, customerId, and it must
         * match exactly.
         */
        @SerializedName("customerId")
        public String customerId;
        @SerializedName("sender_id")
        public String senderId;
        @SerializedName("status")
        public String status;
        /**
         * These four fields are typed Object, so Gson fills each one with whatever the JSON holds:
         * a String, a Double for numbers, or null. Callers must check the type before using them.
         */
        @SerializedName("order_sn")
        public Object orderSn;
        @SerializedName("use_at")
        public Object useAt;
        @SerializedName("deduction_price")
        public Object deductionPrice;
        @SerializedName("collection_at")
        public Object collectionAt;
        @SerializedName("coupon_image")
        public String couponImage;
        @SerializedName("ad_image")
        public String adImage;
    }
}
