/*
 * Gson response model for a tribe's detail: identity, text, images, location, owner, role, and the
 * viewer's staff record and status. bg_img and banners arrive as lists of strings, while shop_img,
 * ts_bg_img and content_img are single strings.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeDetail2 {

    @SerializedName("id")
    public String id;
    /**
     * The explicit 0 equals the int default; the value stays 0 when staff_status is absent from
     * the JSON.
     */
    @SerializedName("staff_status")
    public int staffStatus = 0;
    @SerializedName("tribe_staff_id")
    public String tribeStaffId;
    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;
    @SerializedName("content")
    public String content;
    @SerializedName("sort")
    public String sort;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("reject_reason")
    public String rejectReason;
    @SerializedName("status")
    public String status;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("bg_img")
    public List<String> bgImg;
    @SerializedName("banners")
    public List<String> banners;
    @SerializedName("total")
    public String total;
    // 族群类别
    @SerializedName("industry")
    public String industry;
    /**
     * A boolean; a missing key leaves it false.
     */
    @SerializedName("add_the_boundary")
    public boolean addTheBoundary;
    // 角色ID
    @SerializedName("tribe_role_id")
    public String tribeRoleId;
    @SerializedName("member_name")
    public String memberName;
    // 族群创建者ID
    @SerializedName("tribe_owner")
    public int tribeOwner;

    @SerializedName("shop_img")
    public String shopImg;
    @SerializedName("ts_bg_img")
    public String tsBgImg;
    @SerializedName("content_img")
    public String contentImg;
    @SerializedName("discount")
    public String discount;
    /**
     * The SerializedName must match the JSON key exactly as spelled here, or the field stays null.
     */
    @SerializedName("provice")
    public String provice;
    @SerializedName("city")
    public String city;
}
