/*
 * Gson model of one message row: the form_customer_id and to_customer_id values, the object and
 * content-object ids, its text, type and read flag, plus display fields such as avatars and names.
 * Every field is a String, so is_read arrives as text, not as a boolean.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class EnterpriseMessageInfo {

    @SerializedName("id")
    public String messageId;
    @SerializedName("form_customer_id")
    public String formCustomerId;
    @SerializedName("to_customer_id")
    public String toCustomerId;
    @SerializedName("obj_id")
    public String objId;
    @SerializedName("content_obj_id")
    public String contentObjId;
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
    public String briefAvatar;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("name")
    public String name;
    @SerializedName("images")
    public String images;
    @SerializedName("member_name")
    public String memberName;
}
