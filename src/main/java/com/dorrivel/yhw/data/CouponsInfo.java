/*
 * Gson model of one coupon, with ids, name, description, discount type, image, sender, and start
 * and end times, all kept as strings.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CouponsInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("donation")
    public String donation;
    @SerializedName("describe")
    public String describe;
    /**
     * The created_at key fills couponsCreatedAt, not createdAt. The times stay as raw text and
     * need parsing before they can be compared.
     */
    @SerializedName("created_at")
    public String couponsCreatedAt;
    @SerializedName("d_id")
    public String dId;
    @SerializedName("coupon_start_at")
    public String couponStartAt;
    @SerializedName("coupon_end_at")
    public String couponEndAt;

    @SerializedName("discount_type")
    public String discountType;
    @SerializedName("coupon_image")
    public String couponImage;
    @SerializedName("sender_id")
    public String senderId;



}
