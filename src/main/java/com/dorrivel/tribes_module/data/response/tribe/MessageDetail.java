/*
 * Gson maps a single message with its tribe's name, logo and id; TribeHome holds one under
 * single_message. All values are strings.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class MessageDetail {
    @SerializedName("tribe_name")
    public String tribeName; // 部落名称
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("template_id")
    public String templateId;
    @SerializedName("obj_id")
    public String objId;
    @SerializedName("message")
    public String message; // 消息内容
    @SerializedName("is_read")
    public String isRead;
    /**
     * The JSON key is is_detele; the Java name differs, but only the annotation's spelling decides
     * the match.
     */
    @SerializedName("is_detele")
    public String isDeleted;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("type")
    public String type;
    @SerializedName("logo")
    public String logo; // 部落logo
    @SerializedName("tribe_id")
    public String tribeId; // 部落ID
    @SerializedName("title")
    public String title;
}
