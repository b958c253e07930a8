/*
 * Holds the details of one requirement as Gson parses them, with each field bound to its JSON key.
 * City, district, province, brand, status and the category list arrive as nested JSON objects and
 * map to the small static beans below. Every other value is a flat String or int. Absent keys
 * leave fields null or 0.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 供需平台详情信息
 */
public class RequirementDetail {

    @SerializedName("title")
    public String title;
    @SerializedName("contactuser")
    public String contactuser;
    @SerializedName("corporation")
    public String corporation;
    /**
     * City, district and province share one shape but are separate classes, and here region_id is
     * a String, while RequirementRegion holds it as an int.
     */
    @SerializedName("city")
    public CityBean city;
    @SerializedName("district")
    public DistrictBean district;
    @SerializedName("province")
    public ProvinceBean province;
    @SerializedName("receiptdate")
    public String receiptdate;
    @SerializedName("shippingaddress")
    public String shippingaddress;
    @SerializedName("brand")
    public BrandBean brand;
    @SerializedName("standard")
    public String standard;
    /**
     * Count and price are Strings, so any arithmetic needs the caller to parse them first.
     */
    @SerializedName("p_count")
    public String pCount;
    @SerializedName("unit")
    public String unit;
    @SerializedName("m_price")
    public String mPrice;
    @SerializedName("tax_freight")
    public String taxFreight;
    @SerializedName("status")
    public StatusBean status;
    @SerializedName("effectdate")
    public String effectdate;
    @SerializedName("img_path")
    public String imgPath;
    /**
     * quote is an int, so Gson needs a number for this key.
     */
    @SerializedName("quote")
    public int quote;
    @SerializedName("create_by")
    public String createBy;
    @SerializedName("cate")
    public List<CateBean> cate;

    public static class CityBean {

        @SerializedName("region_id")
        public String regionId;
        @SerializedName("region_name")
        public String regionName;
    }

    public static class DistrictBean {

        @SerializedName("region_id")
        public String regionId;
        @SerializedName("region_name")
        public String regionName;
    }

    public static class ProvinceBean {

        @SerializedName("region_id")
        public String regionId;
        @SerializedName("region_name")
        public String regionName;
    }

    public static class BrandBean {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }

    public static class StatusBean {

        /**
         * type, isPutaway and ispublish are read as ints, and name as text.
         */
        @SerializedName("type")
        public int type;
        @SerializedName("name")
        public String name;

        @SerializedName("is_putaway")
        public int isPutaway;
        @SerializedName("ispublish")
        public int ispublish;
    }

    public static class CateBean {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }
}
