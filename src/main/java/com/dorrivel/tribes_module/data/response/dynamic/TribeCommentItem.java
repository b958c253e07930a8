/*
 * Gson response model for one comment: the poster's ID, names and avatars, plus matching name and
 * avatar fields for the customer being replied to. All fields are strings filled from the JSON
 * keys of the same name, and any key absent from the JSON leaves its field null.
 */
package com.dorrivel.tribes_module.data.response.dynamic;

import com.google.gson.annotations.SerializedName;

public class TribeCommentItem {

    // 评论Id
    @SerializedName("id")
    public String id;
    // 族群Id
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("obj_id")
    public String objId;
    // 发表人id
    @SerializedName("customer_id")
    public String customerId;
    // 被回复人id
    @SerializedName("to_customer_id")
    public String toCustomerId;
    @SerializedName("parent_id")
    public String parentId;
    // 发表人真实名
    @SerializedName("real_name")
    public String realName;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("mobile")
    public String mobile;
    // 发表人名称
    @SerializedName("name")
    public String name;
    @SerializedName("corporation_name")
    public String corporationName;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("created_at")
    public String createdAt;
    // 族群logo
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("content")
    public String content;
    // 用户的头像
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar;
    // 回复的用户的用户客户名
    @SerializedName("to_member_name")
    public String toMemberName;
    // 回复的用户的真实名
    @SerializedName("to_real_name")
    public String toRealName;
    // 回复的用户的名称
    @SerializedName("to_name")
    public String toName;
    // 回复的用户的头像
    @SerializedName("to_wechat_avatar")
    public String toWechatAvatar;
    /**
     * Paired with to_wechat_avatar in the same way that brief_avatar pairs with wechat_avatar.
     */
    @SerializedName("to_brief_avatar")
    public String toBriefAvatar;


}
