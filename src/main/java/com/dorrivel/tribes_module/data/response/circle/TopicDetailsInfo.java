/*
 * Gson target for a topic's full details: its content and image list, author and company fields,
 * counters and the list of upvotes. Each upvote_info element is parsed into a nested UpvoteInfo,
 * and a missing key leaves that list null.
 */
package com.dorrivel.tribes_module.data.response.circle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicDetailsInfo {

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
     * Counts here and in comment_num are strings, so numeric use needs parsing first, and "9"
     * orders after "10" when compared as text.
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
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("my_upvote")
    public String myUpvote;
    @SerializedName("comment_num")
    public String commentNum;
    /**
     * A nested array of UpvoteInfo objects, null when the key is absent, so check it before
     * iterating.
     */
    @SerializedName("upvote_info")
    public List<UpvoteInfo> upvoteInfo;
}
