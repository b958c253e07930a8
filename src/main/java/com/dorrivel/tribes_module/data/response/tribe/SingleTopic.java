/*
 * One topic post with its tribe, author, images, text, upvote and comment counts, the author's
 * corporation and avatars, and a list of UpvoteInfo entries from the circle package. Unlike
 * EnterpriseShowItemInfo, my_upvote here is a String, so callers get text, not a boolean.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.tribes_module.data.response.circle.UpvoteInfo;

import java.util.List;

public class SingleTopic {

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
    /**
     * Counts such as this are Strings, so convert them before doing arithmetic.
     */
    @SerializedName("upvote_num")
    public String upvoteNum;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("status")
    public String status;
    @SerializedName("sort")
    public String sort;
    @SerializedName("remark")
    public String remark;
    @SerializedName("ts_id")
    public String tsId;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("my_upvote")
    public String myUpvote;
    @SerializedName("comment_num")
    public String commentNum;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    /**
     * Gson builds each UpvoteInfo from the upvote_info array; the list is null when the key is
     * absent.
     */
    @SerializedName("upvote_info")
    public List<UpvoteInfo> upvoteInfo;
    @SerializedName("tribe_name")
    public String tribeName;
}
