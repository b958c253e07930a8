/*
 * Gson maps one member post with its images, upvoters and comments, built as TribeUpvoteUser and
 * TribeCommentItem entries. Counts such as upvote_num and comment_num stay strings, while
 * my_upvote is read as a boolean. Missing list keys leave null lists, so iteration needs a null
 * check.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.tribes_module.data.response.dynamic.TribeCommentItem;
import com.dorrivel.tribes_module.data.response.dynamic.TribeUpvoteUser;

import java.util.List;

/**
 * 部落成员帖子
 */
public class TribePost {
    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("images")
    public List<String> images;
    @SerializedName("upvote_info")
    public List<TribeUpvoteUser> upvoteInfo;
    @SerializedName("comment")
    public List<TribeCommentItem> comments;
    @SerializedName("content")
    public String content;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("status")
    public String status;
    @SerializedName("sort")
    public String sort;
    @SerializedName("upvote_num")
    public String upvoteNum; //点赞个数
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
    /**
     * The key is spelled organizationl_duties; keep that spelling for the field to fill.
     */
    @SerializedName("organizationl_duties")
    public String organizationDuties;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("member_name")
    public String memberName;
    /**
     * A primitive boolean, so an absent key reads false; PostDetail reads the same key as a
     * string.
     */
    @SerializedName("my_upvote")
    public boolean myUpvote;
}
