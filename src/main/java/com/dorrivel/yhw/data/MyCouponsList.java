/*
 * Gson model that reads the listdate array into CouponsInfo entries.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 优惠券的实体类
 */

public class MyCouponsList {

    @SerializedName("listdate")
    public List<CouponsInfo> listdate;

}
