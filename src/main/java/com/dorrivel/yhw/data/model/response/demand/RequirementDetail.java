/*
 * Gson model of a single requirement's full detail: status object, category, quantity, price,
 * dates, delivery address, contact and freight data, plus province, city and district objects.
 * Absent objects stay null, so code that reads region names must check each of the three first.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class RequirementDetail {

    @SerializedName("status")
    public StatusBean status;
    @SerializedName("cate")
    public String cate;
    /**
     * The key cate_id is read into a field named cateid.
     */
    @SerializedName("cate_id")
    public String cateid;
    @SerializedName("title")
    public String title;
    @SerializedName("p_count")
    public String pCount;
    @SerializedName("m_price")
    public String mPrice;
    @SerializedName("effectdate")
    public String effectdate;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("shippingaddress")
    public String shippingaddress;
    @SerializedName("total")
    public int total;
    @SerializedName("unit")
    public String unit;
    /**
     * total_price is read into tatalPrice as a String.
     */
    @SerializedName("total_price")
    public String tatalPrice;
    @SerializedName("create_by")
    public String createBy;
    @SerializedName("corporation")
    public String corporation;
    @SerializedName("contactuser")
    public String contactuser;
    @SerializedName("freight")
    public String freight;
    @SerializedName("needtax")
    public String needtax;
    @SerializedName("province")
    public ProvinceBean province;
    @SerializedName("city")
    public CityBean city;
    @SerializedName("district")
    public DistrictBean district;
    @SerializedName("receiptdate")
    public String receiptdate;
    /**
     * An int; a missing key leaves 0.
     */
    @SerializedName("quote")
    public int quote;

    /**
     * Same four status keys as MyRequqirment's StatusBean, declared again here as a separate type.
     */
    public static class StatusBean {
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public int type;
        @SerializedName("ispublish")
        public int ispublish;
        @SerializedName("is_putaway")
        public int isPutaway;
    }

    /**
     * Province, city and district each use their own class with identical region_id and
     * region_name fields.
     */
    public static class ProvinceBean {
        @SerializedName("region_id")
        public String regionId;
        @SerializedName("region_name")
        public String regionName;
    }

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

    public static class CateBean {
        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public String id;
    }

    public static class BrandBean {
        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public String id;
    }
}
