/*
 * Holds one coupon as Gson parses it, with each field bound to the JSON key in its annotation.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class UseCouponsList {

    @SerializedName("corporation_id")
    public String corporationId;

    @SerializedName("coupon_image")
    public String couponImage;

    /**
     * Prices, discount and discount type are all Strings, so callers parse them before any
     * arithmetic.
     */
    @SerializedName("deduction_price")
    public String deductionPrice;

    @SerializedName("discount")
    public String discount;

    @SerializedName("discount_type")
    public String discountType;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("overtop_price")
    public String overtopPrice;

}
