/*
 * Device and user details sent as a request body, with Gson keys matching the field names. The
 * shorter constructor fills only the user, brand, system and app version fields. The longer one
 * also sets the device identifiers and the app number.
 */
package com.dorrivel.yhw.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：手机信息
 */

public class PhoneParam {

    @SerializedName("brand_name")
    public String brand_name;
    @SerializedName("brand_model")
    public String brand_model;
    @SerializedName("system_version")
    public String system_version;
    @SerializedName("imei")
    public String imei;
    @SerializedName("customer_id")
    public String customer_id;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("mac_address")
    public String mac_address;
    @SerializedName("version_num")
    public String version_num;
    @SerializedName("app_type")
    public String app_type;
    @SerializedName("app")
    public int app;
    @SerializedName("android_id")
    public String android_id;
    @SerializedName("imsi")
    public String imsi;
    @SerializedName("oaid")
    public String oaid;


    /**
     * Leaves imei, oaid, imsi, android_id and mac_address null and app at 0. Gson omits null
     * fields from its output by default, unless the instance is set to serialize nulls.
     */
    public PhoneParam(String customer_id, String mobile, String brand_name, String brand_model, String system_version, String version_num, String app_type) {
        this.customer_id = customer_id;
        this.mobile = mobile;
        this.brand_name = brand_name;
        this.brand_model = brand_model;
        this.system_version = system_version;
        this.version_num = version_num;
        this.app_type = app_type;
    }

    /**
     * Takes the seven basic values in the same order as the shorter constructor, then the
     * identifiers, with the int app last.
     */
    public PhoneParam(String customer_id, String mobile, String brand_name, String brand_model, String system_version, String version_num, String app_type, String imei, String oaid, String imsi, String android_id, String mac_address, int app) {
        this.customer_id = customer_id;
        this.mobile = mobile;
        this.brand_name = brand_name;
        this.brand_model = brand_model;
        this.system_version = system_version;
        this.version_num = version_num;
        this.app_type = app_type;
        this.imei = imei;
        this.oaid = oaid;
        this.imsi = imsi;
        this.android_id = android_id;
        this.mac_address = mac_address;
        this.app = app;
    }
}
