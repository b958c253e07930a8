/*
 * Gson response model for one topic shown on a tribe's detail, with author, company and approval
 * status fields and a list of image strings.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeDetailTopic {

    /**
     * An int, so a missing key reads as 0 and a non-numeric value makes parsing fail.
     */
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("content")
    public String content;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("status")
    public String status;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("staff_id")
    public String staffId;
    /**
     * A list here, unlike TribeFeedItem where images is one string.
     */
    @SerializedName("images")
    public List<String> images;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("approval_status")
    public String approvalStatus;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("corp_status")
    public String corpStatus;

}
