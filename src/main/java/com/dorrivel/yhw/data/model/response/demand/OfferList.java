/*
 * Gson model of one offer made against a requirement: who offered, the offer and remark, contact
 * details, freight, tax flag, days and an attachment URL, all kept as Strings.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class OfferList {

    @SerializedName("id")
    public String id;

    @SerializedName("app_id")
    public String appId;

    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("requirement_id")
    public String requirementId;

    @SerializedName("offer")
    public String offer;

    @SerializedName("remark")
    public String remark;

    /**
     * State is a String, so comparisons against it must be string comparisons.
     */
    @SerializedName("state")
    public String state;

    @SerializedName("create_at")
    public String createAt;

    /**
     * Two separate avatar keys are read, wechat_avatar and brief_avatar.
     */
    @SerializedName("wechat_avatar")
    public String wechatAvatar;

    @SerializedName("brief_avatar")
    public String briefAvatar;

    @SerializedName("days")
    public String days;

    @SerializedName("needtax")
    public String needtax;

    @SerializedName("corporation")
    public String corporation;

    @SerializedName("contactuser")
    public String contactuser;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("email")
    public String email;

    @SerializedName("freight")
    public String freight;

    @SerializedName("accessory_url")
    public String accessoryUrl;

}
