/*
 * Gson model of one posted item with its images, text, counts and author details. The upvotes and
 * comments attached to it reuse UpvoteInfo and TopicCommentInfo from the circle package. Counts
 * stay Strings, while my_upvote is a real boolean.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.tribes_module.data.response.circle.TopicCommentInfo;
import com.dorrivel.tribes_module.data.response.circle.UpvoteInfo;

import java.util.List;

public class EnterpriseShowItemInfo {
    @SerializedName("id")
    public String showItemId;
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
    @SerializedName("sort")
    public String sort;
    /**
     * Held as a String even though it is a count, so convert it before doing arithmetic.
     */
    @SerializedName("upvote_num")
    public String upvoteNum;
    @SerializedName("comment_num")
    public String commentNum;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("name")
    public String name;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("organization_name")
    public String organizationName;
    @SerializedName("organizationl_duties")
    public String organizationDuties;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("member_name")
    public String memberName;
    /**
     * Gson reads a JSON boolean here and leaves false when the key is missing.
     */
    @SerializedName("my_upvote")
    public boolean myUpvote;
    @SerializedName("upvote_info")
    public List<UpvoteInfo> upvoteInfo;
    @SerializedName("comment")
    public List<TopicCommentInfo> comments;
}
