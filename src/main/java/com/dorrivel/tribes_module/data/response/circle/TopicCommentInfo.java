/*
 * Gson target for one comment on a topic. It holds the commenter's name, avatar and company fields
 * plus a parallel set of to_-prefixed fields for the other member named in the comment. Every
 * field is a string, so a missing key leaves null rather than failing.
 */
package com.dorrivel.tribes_module.data.response.circle;

import com.google.gson.annotations.SerializedName;

public class TopicCommentInfo {

    @SerializedName("id")
    public String commentId;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("name")
    public String name;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("obj_id")
    public String objId;
    @SerializedName("customer_id")
    public String customerId;
    /**
     * The to_ fields from here on mirror the commenter's fields above (customer id, names and
     * avatars) for the other party, and each may be null independently.
     */
    @SerializedName("to_customer_id")
    public String toCustomerId;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("content")
    public String content;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    @SerializedName("to_member_name")
    public String toMemberName;
    @SerializedName("to_real_name")
    public String toRealName;
    @SerializedName("to_name")
    public String toName;
    @SerializedName("to_wechat_avatar")
    public String toWechatAvatar;
    @SerializedName("to_brief_avatar")
    public String toBriefAvatar;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("created_at")
    public String createdAt;
}
