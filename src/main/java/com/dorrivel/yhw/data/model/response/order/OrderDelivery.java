/*
 * Gson maps nine JSON keys onto String fields, including separate province, city and district ids
 * next to address and the ready-made fulladdress.
 */
package com.dorrivel.yhw.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class OrderDelivery {

    @SerializedName("city_id")
    public String cityId;
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("consignee")
    public String consignee;
    @SerializedName("address")
    public String address;
    @SerializedName("contact_phone")
    public String contactPhone;
    @SerializedName("contact_mobile")
    public String contactMobile;
    @SerializedName("district_id")
    public String districtId;
    @SerializedName("postcode")
    public String postcode;
    /**
     * The JSON key is all lower case, so this annotation is needed for the camel-case field.
     */
    @SerializedName("fulladdress")
    public String fullAddress;
}
