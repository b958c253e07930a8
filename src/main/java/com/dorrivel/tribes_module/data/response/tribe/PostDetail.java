/*
 * Gson maps one post with its author, tribe and upvote data. Counts and the my_upvote flag arrive
 * as strings, while images and upvote_info are lists, with each upvote entry built as a
 * TribeUpvoteUser. A missing list key leaves its list null rather than empty, so callers check
 * before iterating.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.tribes_module.data.response.dynamic.TribeUpvoteUser;

import java.util.List;

public class PostDetail {
    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("content")
    public String content;
    /**
     * Numeric in meaning but held as a string; parse it before arithmetic.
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
    @SerializedName("member_name")
    public String memberName;
    /**
     * A string here, whereas TribePost reads the same key as a boolean.
     */
    @SerializedName("my_upvote")
    public String myUpvote;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("comment_num")
    public String commentNum; // 评论数量
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("real_name")
    public String realName; // 成员名称
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar; // 成员头像
    @SerializedName("ts_id")
    public String tsId; // 部落成员ID

    @SerializedName("images")
    public List<String> images;

    @SerializedName("upvote_info")
    public List<TribeUpvoteUser> upvoteInfo; // 点赞列表
}
