/*
 * Gson model of a total count and a list of UseCouponsList entries.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployCoupons {

    @SerializedName("totalcount")
    public int totalCount;
    @SerializedName("listdate")
    public List<UseCouponsList> listDate;

}
