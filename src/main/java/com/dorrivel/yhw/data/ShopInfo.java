/*
 * Holds a shop's profile as Gson parses it: a favourite flag, a grade string, a nested corporation
 * record, two image-amount records and a list of recommended entries. Each field is bound to the
 * JSON key in its @SerializedName annotation, and nested objects map to the static beans below.
 * Keys missing from the JSON leave fields null, 0 or false.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopInfo {

    /**
     * isFavourites is a boolean, so Gson expects a JSON true or false for this key.
     */
    @SerializedName("is_favourites")
    public boolean isFavourites;
    /**
     * corporationGrade sits at the top level and is separate from the grade field inside
     * CorporationBean.
     */
    @SerializedName("corporationGrade")
    public String corporationGrade;
    @SerializedName("corporation")
    public CorporationBean corporation;
    /**
     * corp_amount and month_amount share one shape but map to separate classes, each holding an
     * int count and an image URL.
     */
    @SerializedName("corp_amount")
    public CorpAmountBean corpAmount;
    @SerializedName("month_amount")
    public MonthAmountBean monthAmount;
    @SerializedName("recommend")
    public List<RecommendBean> recommend;

    /**
     * Every corporation field is a String, including ids, dates, rates and amounts, so callers
     * parse any number or date themselves.
     */
    public static class CorporationBean {

        @SerializedName("id")
        public String id;
        @SerializedName("corporation_name")
        public String corporationName;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("app_id")
        public String appId;
        /**
         * Province, city and district each come as an id and a name in two separate fields.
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
        @SerializedName("address")
        public String address;
        @SerializedName("postcode")
        public String postcode;
        @SerializedName("description")
        public String description;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("QR_code")
        public String QRCode;
        @SerializedName("agent_id")
        public String agentId;
        @SerializedName("expired_date")
        public String expiredDate;
        @SerializedName("superiors_id")
        public String superiorsId;
        /**
         * commissionRate is text, and no range or format is checked when it is parsed.
         */
        @SerializedName("commission_rate")
        public String commissionRate;
        @SerializedName("status")
        public String status;
        @SerializedName("email")
        public String email;
        @SerializedName("contact_name")
        public String contactName;
        @SerializedName("contact_mobile")
        public String contactMobile;
        @SerializedName("corporation_area")
        public String corporationArea;
        @SerializedName("corporation_type")
        public String corporationType;
        @SerializedName("deposit")
        public String deposit;
        @SerializedName("auto_order_amount")
        public String autoOrderAmount;
        @SerializedName("template_type")
        public String templateType;
        @SerializedName("template_url")
        public String templateUrl;
        @SerializedName("old_id")
        public String oldId;
        @SerializedName("approval_date")
        public String approvalDate;
        @SerializedName("approval_desc")
        public String approvalDesc;
        @SerializedName("approval_user")
        public String approvalUser;
        @SerializedName("approval_status")
        public String approvalStatus;
        @SerializedName("grade")
        public String grade;
    }

    public static class CorpAmountBean {

        /**
         * imgAmount is an int, and a missing key reads as 0.
         */
        @SerializedName("img_amount")
        public int imgAmount;
        @SerializedName("img_url")
        public String imgUrl;
    }

    public static class MonthAmountBean {

        @SerializedName("img_amount")
        public int imgAmount;
        @SerializedName("img_url")
        public String imgUrl;
    }

    public static class RecommendBean {

        @SerializedName("id")
        public String id;
        @SerializedName("logo")
        public String logo;
    }
}
