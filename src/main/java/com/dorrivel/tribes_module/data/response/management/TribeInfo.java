/*
 * Gson target for one tribe's profile: location, name, images, description, company, status and
 * the current user's staff and owner values. Strings dominate, and three fields are primitives
 * (boolean addTheBoundary, int staffStatus and int tribeOwner) that read as false or 0 when their
 * keys are missing.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeInfo {

    /**
     * Filled from the JSON key "provice". Only that key string must match the response, and the
     * field name is free to differ.
     */
    @SerializedName("provice")
    public String province;
    @SerializedName("id")
    public String tribeId;
    @SerializedName("tribe_staff_id")
    public String tribeStaffId;
    @SerializedName("tribe_role_id")
    public String tribeRoleId;
    @SerializedName("discount")
    public String discount;
    @SerializedName("name")
    public String name;
    @SerializedName("city")
    public String city;
    /**
     * A JSON array of strings, while ts_bg_img below is a single string.
     */
    @SerializedName("bg_img")
    public List<String> bgImages;
    @SerializedName("content")
    public String content;
    @SerializedName("logo")
    public String logo;
    @SerializedName("sort")
    public String sort;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("industry")
    public String industry;
    @SerializedName("total")
    public String total;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("add_the_boundary")
    public boolean addTheBoundary;
    @SerializedName("shop_img")
    public String shopImg;
    @SerializedName("status")
    public String status;
    @SerializedName("reject_reason")
    public String rejectReason;
    @SerializedName("content_img")
    public String contentImg;
    @SerializedName("ts_bg_img")
    public String tsBgImg;
    /**
     * The explicit 0 equals Java's default, and because Gson builds this class through its
     * implicit no-arg constructor, a missing key keeps 0.
     */
    @SerializedName("staff_status")
    public int staffStatus = 0;
    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("tribe_owner")
    public int tribeOwner;
}
