/*
 * Gson model for a paged address list response, with page counters beside a list of address
 * entries. Each entry carries ids, contact details and resolved region names. The outer class
 * extends BaseModel, and each entry implements Serializable, so both can go through Java
 * serialization. Every entry field is a String, including the default flag.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressList extends BaseModel {

    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("totalpage")
    public int totalpage;
    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("perpage")
    public int perpage;
    /**
     * The Java name listDate differs from the JSON key listdate, and the annotation joins them.
     * The field can be renamed freely, but changing the key string breaks parsing.
     */
    @SerializedName("listdate")
    public List<ListDateBean> listDate;

    /**
     * Declared as a static nested class, so it can be created without an outer AddressList
     * instance.
     */
    public static class ListDateBean implements Serializable {

        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("id")
        public String id;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("postcode")
        public String postcode;
        @SerializedName("consignee")
        public String consignee;
        /**
         * Kept as a String, so callers compare text here rather than test a boolean.
         */
        @SerializedName("is_default")
        public String isDefault;
        @SerializedName("fax")
        public String fax;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("address")
        public String address;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("province_id")
        public String provinceId;
        @SerializedName("district_id")
        public String districtId;
        @SerializedName("city_id")
        public String cityId;
        @SerializedName("remark")
        public String remark;
        @SerializedName("email")
        public String email;
        @SerializedName("phone")
        public String phone;
        @SerializedName("province_name")
        public String provinceName;
        @SerializedName("city_name")
        public String cityName;
        @SerializedName("district_name")
        public String districtName;
        @SerializedName("address_name")
        public String addressName;
        @SerializedName("invoice_head")
        public String invoiceHead;
        @SerializedName("address_for_name")
        public String addressForName;

    }
}
