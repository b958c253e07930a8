/*
 * Holds one page of offers as Gson parses it, with each field bound to the JSON key in its
 * @SerializedName annotation. The outer fields give the total count, current page, page size, page
 * count and unit. listDate holds one ListDateBean per offer. Keys missing from the JSON leave
 * fields at Java defaults: null for strings and lists, 0 for ints.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 供应商列表
 */
public class OfferList {

    @SerializedName("app_id")
    public String appId;
    @SerializedName("totalcount")
    public int totalcount;
    @SerializedName("currentpage")
    public int currentpage;
    @SerializedName("perpage")
    public int perpage;
    @SerializedName("totalpage")
    public int totalpage;
    @SerializedName("unit")
    public String unit;
    @SerializedName("listdate")
    public List<ListDateBean> listDate;

    /**
     * Every field is a String, so ids, prices and day counts stay as text that callers must parse
     * themselves.
     */
    public static class ListDateBean {

        @SerializedName("id")
        public String id;
        @SerializedName("requirement_id")
        public String requirementId;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("corporation")
        public String corporation;
        @SerializedName("contactuser")
        public String contactuser;
        @SerializedName("email")
        public String email;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("offer")
        public String offer;
        @SerializedName("tax_freight")
        public String taxFreight;
        @SerializedName("days")
        public String days;
        @SerializedName("remark")
        public String remark;
        @SerializedName("app_id")
        public String appId;
        @SerializedName("create_at")
        public String createAt;
        @SerializedName("state")
        public String state;
        @SerializedName("accessory_url")
        public String accessoryUrl;
    }
}
