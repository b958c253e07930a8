/*
 * Holds one address record that Gson reads from a JSON response, with each public field bound to
 * the JSON key in its SerializedName annotation. Every field is a String, including the ids and
 * flags, so any numeric or boolean meaning must be parsed by the reader. A key missing from the
 * JSON leaves its field null.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("city_id")
    public String cityId;

    @SerializedName("district_id")
    public String districtId;

    @SerializedName("province_id")
    public String provinceId;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("district_name")
    public String districtName;

    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("consignee")
    public String consignee;

    @SerializedName("address")
    public String address;

    @SerializedName("postcode")
    public String postcode;

    @SerializedName("phone")
    public String phone;

    @SerializedName("fax")
    public String fax;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("email")
    public String email;

    @SerializedName("remark")
    public String remark;

    @SerializedName("invoice_head")
    public String invoiceHead;

    @SerializedName("address_for_name")
    public String addressForName;

    /**
     * Kept as text, so a check for the default address has to compare strings rather than test a
     * boolean.
     */
    @SerializedName("is_default")
    public String isDefault;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("address_name")
    public String addressName;
}
