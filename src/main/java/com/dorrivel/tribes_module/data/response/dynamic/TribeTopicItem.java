/*
 * Gson response model for one topic post, carrying the post text and images, author details,
 * counts, the current user's upvote value, and nested lists of upvoting users and comments. Gson
 * builds the nested TribeUpvoteUser and TribeCommentItem objects from the upvote_info and
 * comment_info arrays.
 */
package com.dorrivel.tribes_module.data.response.dynamic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeTopicItem {

    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("ts_id")
    public String tsId;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("images")
    public List<String> images;
    @SerializedName("content")
    public String content;
    @SerializedName("status")
    public String status;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("sort")
    public String sort;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("my_upvote")
    public String myUpvote;
    /**
     * Counts arrive as strings and must be parsed before doing arithmetic.
     */
    @SerializedName("comment_num")
    public String commentNum;
    @SerializedName("upvote_num")
    public String upvoteNum;
    @SerializedName("remark")
    public String remark;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("logo_avatar")
    public String logoAvatar;

    /**
     * Null when the key is absent, not an empty list, so check before iterating.
     */
    @SerializedName("upvote_info")
    public List<TribeUpvoteUser> upvoteInfo;
    @SerializedName("comment_info")
    public List<TribeCommentItem> commentInfo;

}
