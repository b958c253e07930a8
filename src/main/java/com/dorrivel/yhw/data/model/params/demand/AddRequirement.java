/*
 * Holds a new requirement's title, category, quantity, price, unit, dates and delivery region as
 * one Gson request body. The constructor fills every field except standrad and brandId, so those
 * stay null and 0 unless assigned after construction.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class AddRequirement {

    @SerializedName("title")
    public String title;
    @SerializedName("cateid")
    public String categoryId;
    @SerializedName("standard")
    public String standrad;
    @SerializedName("brand_id")
    public int brandId;
    @SerializedName("p_count")
    public String count;
    /**
     * Count and price are strings, so decimal values reach the server exactly as the caller
     * formatted them.
     */
    @SerializedName("m_price")
    public String price;
    @SerializedName("unit")
    public String unit;
    @SerializedName("effectdate")
    public String effectDate;
    @SerializedName("receiptdate")
    public String receiptDate;
    /**
     * The region fields are ints with the keys province_id, city_id and district_id, while the
     * Java names drop the _id suffix.
     */
    @SerializedName("province_id")
    public int province;
    @SerializedName("city_id")
    public int city;
    @SerializedName("district_id")
    public int district;
    @SerializedName("shippingaddress")
    public String address;
    @SerializedName("freight")
    public int freight;
    @SerializedName("needtax")
    public int needtax;

    public AddRequirement(String title, String categoryId, String count, String price, String unit, String effectDate, String receiptDate, int province, int city, int district, String address, int freight, int needtax) {
        this.title = title;
        this.categoryId = categoryId;
        this.count = count;
        this.price = price;
        this.unit = unit;
        this.effectDate = effectDate;
        this.receiptDate = receiptDate;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.freight = freight;
        this.needtax = needtax;
    }
}
