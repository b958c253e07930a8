/*
 * Carries the full edited state of an existing requirement as one Gson request body. It holds the
 * requirement id, the title, category, quantity, price, unit, date and delivery fields that
 * AddRequirement also sends, and an img_upload int. Unlike AddRequirement it has no standard or
 * brand fields. The constructor sets all fifteen fields, taking them in declaration order.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;

public class UpdateRequirement {

    /**
     * requirement_id : 1
     * title : 1
     * cateid : 1
     * p_count : 1
     * m_price  : 1.00
     * unit : 1
     * effectdate : 1
     * receiptdate : 1
     * province_id : 0
     * city_id : 0
     * district_id : 0
     * shippingaddress : w
     * freight : 0
     * needtax : 0
     * img_upload
     */

    @SerializedName("requirement_id")
    public int requirementId;
    @SerializedName("title")
    public String title;
    @SerializedName("cateid")
    public String categoryId;
    @SerializedName("p_count")
    public String count;
    /**
     * Count and price are strings, so the caller decides the decimal formatting, as with the 1.00
     * price in the sample.
     */
    @SerializedName("m_price")
    public String price;
    @SerializedName("unit")
    public String unit;
    @SerializedName("effectdate")
    public String effectDate;
    @SerializedName("receiptdate")
    public String receiptDate;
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
    //是否上传过图片
    @SerializedName("img_upload")
    public int imgUpload;

    /**
     * Parameters follow field order and end with imgUpload. Freight, needtax and imgUpload are all
     * ints, so a swapped argument among them would compile silently.
     */
    public UpdateRequirement(int requirementId, String title, String categoryId, String count, String price, String unit, String effectDate, String receiptDate, int province, int city, int district, String address, int freight, int needtax, int imgUpload) {
        this.requirementId = requirementId;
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
        this.imgUpload = imgUpload;
    }
}
