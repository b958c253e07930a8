/*
 * Gson maps one message entry, linking sender and receiver customer ids with an object id and a
 * content object id. Every field, including is_read and images, is a string.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

// 留言
public class Message2{
    @SerializedName("id")
    public String id;
    /**
     * The JSON key is form_customer_id and must be matched as spelled.
     */
    @SerializedName("form_customer_id")
    public String formCustomerId; // 留言者ID
    @SerializedName("to_customer_id")
    public String toCustomerId; // 被留言者ID
    @SerializedName("obj_id")
    public String objId; // 对象ID
    @SerializedName("content_obj_id")
    public String contentObjId; // 内容对象ID
    @SerializedName("content")
    public String content;
    @SerializedName("type")
    public String type;
    @SerializedName("is_read")
    public String isRead;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("wechat_avatar")
    public String wechatAvatar;
    @SerializedName("brief_avatar")
    public String briefAvatar; // 留言者logo
    @SerializedName("real_name")
    public String realName; // 留言者名字
    @SerializedName("name")
    public String name; // 留言者名字
    /**
     * Images come as one string here, not as a list as in PostDetail and TribePost.
     */
    @SerializedName("images")
    public String images;
    @SerializedName("member_name")
    public String memberName; // 成员姓名
}
