/*
 * Gson model of one shop page: corporation holds the shop's own record, recommend lists linked
 * items by id and logo, and two small amount beans each pair a count with an image URL. The nested
 * classes are static, so Gson can build them without an outer ShopInfo. A key missing from the
 * reply leaves its object or list null, an int 0 and the boolean false, so readers must check
 * before going into the nested beans.
 */
package com.dorrivel.yhw.data.model.response.corporation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @des 商铺信息
 */

public class ShopInfo {

    /**
     * Top-level copy of the grade key, read apart from corporation.grade inside CorporationBean.
     */
    @SerializedName("corporationGrade")
    public String corporationGrade;

    /*企业用户商铺信息*/
    @SerializedName("corporation")
    public CorporationBean corporation;

    /**
     * Null rather than empty when the key is missing from the reply.
     */
    @SerializedName("recommend")
    public List<RecommendBean> recommend;

    /**
     * Two separate types with the same two fields, so each amount key is parsed into its own bean
     * type.
     */
    @SerializedName("month_amount")
    public MonthAmountBean monthAmount;
    @SerializedName("corp_amount")
    public CorpAmountBean corpAmount;
    /**
     * Stays false when the key is absent, so a missing value reads the same as not a favourite.
     */
    @SerializedName("is_favourites")
    public boolean isFavourites;

    /**
     * Detail record of the shop's corporation; every value, ids and dates included, is read as a
     * String.
     */
    public static class CorporationBean {

        @SerializedName("id")
        public String id;
        @SerializedName("corporation_name")
        public String corporationName;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("status")
        public String status;
        @SerializedName("approval_status")
        public String approvalStatus;
        @SerializedName("approval_user")
        public String approvalUser;
        @SerializedName("approval_date")
        public String approvalDate;
        @SerializedName("approval_desc")
        public String approvalDesc;
        @SerializedName("grade")
        public String grade;
        @SerializedName("expired_date")
        public String expiredDate;
        @SerializedName("description")
        public String description;

        @SerializedName("contact_name")
        public String contactName;
        @SerializedName("contact_mobile")
        public String contactMobile;

        @SerializedName("corporation_type")
        public String corporationType;

        @SerializedName("agent_id")
        public String agentId;
        @SerializedName("superiors_id")
        public String superiorsId;
        @SerializedName("old_id")
        public String oldId;
        @SerializedName("app_id")
        public String appId;
        @SerializedName("auto_order_amount")
        public String autoOrderAmount;
        @SerializedName("commission_rate")
        public String commissionRate;
        @SerializedName("deposit")
        public String deposit;
        @SerializedName("corporation_area")
        public String corporationArea;

        @SerializedName("address")
        public String address;
        /**
         * The upper-case JSON key QR_code maps to the field QRCode.
         */
        @SerializedName("QR_code")
        public String QRCode;
        @SerializedName("template_url")
        public String templateUrl;
        @SerializedName("template_type")
        public String templateType;
        @SerializedName("email")
        public String email;

        @SerializedName("postcode")
        public String postcode;
        /**
         * Region data comes as parallel id and name strings for province, city and district.
         */
        @SerializedName("province_id")
        public String provinceId;
        @SerializedName("province")
        public String province;

        @SerializedName("city_id")
        public String cityId;
        @SerializedName("city")
        public String city;

        @SerializedName("district_id")
        public String districtId;
        @SerializedName("district")
        public String district;
    }

    public static class MonthAmountBean {

        /**
         * A missing img_amount leaves 0, so 0 cannot be told apart from an absent count.
         */
        @SerializedName("img_amount")
        public int imgAmount;
        @SerializedName("img_url")
        public String imgUrl;
    }

    public static class CorpAmountBean {

        @SerializedName("img_amount")
        public int imgAmount;
        @SerializedName("img_url")
        public String imgUrl;
    }

    /**
     * Minimal item record in the recommend list: only an id and a logo are read.
     */
    public static class RecommendBean {
        @SerializedName("id")
        public String id;
        @SerializedName("logo")
        public String logo;
    }

}
