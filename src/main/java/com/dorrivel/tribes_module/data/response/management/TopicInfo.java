/*
 * Gson target for one topic inside TopicList, with its content and image list, author contact and
 * company fields, approval and company status, and a numeric quantity. Most fields are strings,
 * and a missing key leaves null, with the exception of quantity.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicInfo {

    @SerializedName("id")
    public String topicId;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("images")
    public List<String> images;
    @SerializedName("content")
    public String content;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("status")
    public String status;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("name")
    public String name;
    /**
     * Approval status and corp_status below are strings and are compared as text, not as numbers.
     */
    @SerializedName("approval_status")
    public String approvalStatus;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("corp_status")
    public String corpStatus;
    @SerializedName("corp_id")
    public String corpId;
    /**
     * A primitive int, so a missing key reads as 0 and a non-numeric value fails parsing.
     */
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("member_name")
    public String memberName;
}
