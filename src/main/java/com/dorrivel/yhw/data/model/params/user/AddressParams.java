/*
 * Saves a delivery address: the constructor copies the caller's id, contact and region fields, and
 * sets address_name itself to a fixed literal rather than taking it from a parameter.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 保存收货地址请求参数
 *
 */
public class AddressParams {
    /**
     * 收货人
     */
    @SerializedName("consignee")
    public String consignee;
    /**
     * 收货地址名称
     */
    @SerializedName("address_name")
    public String addressName;
    /**
     * 省id
     */
    @SerializedName("province_id")
    public String provinceId;
    /**
     * 市id
     */
    @SerializedName("city_id")
    public String cityId;
    /**
     * 区Id
     */
    @SerializedName("district_id")
    public String districtId;
    /**
     * 具体地址
     */
    @SerializedName("address")
    public String address;
    /**
     * 电话号码
     */
    @SerializedName("mobile")
    public String mobile;
    /**
     * 座机号
     */
    @SerializedName("phone")
    public String phone;
    /**
     * 邮编
     */
    @SerializedName("postcode")
    public String postcode;

    /**
     * Sent as "addressid"; the constructor takes it as its first argument, ahead of the fields
     * declared above it.
     */
    @SerializedName("addressid")
    public  String addressId;

    /**
     * Nine String parameters of one type, in the order addressId, consignee, province, city,
     * district, address, mobile, phone, postcode; swapping two still compiles.
     */
    public AddressParams(String addressId, String consignee, String provinceId, String cityId, String districtId, String address, String mobile, String phone, String postcode) {
        this.addressId = addressId;
        this.consignee = consignee;
        // Every instance gets the same addressName value, since no argument supplies it.
        this.addressName="没有";
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.address = address;
        this.mobile = mobile;
        this.phone = phone;
        this.postcode = postcode;
    }
}
