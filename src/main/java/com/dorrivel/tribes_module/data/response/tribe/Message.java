/*
 * One message record: ids, title, text, read and delete flags, creation time and type, all as
 * Strings. The is_detele key maps to isDeleted, so a renamed Java field must keep that annotation.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("id")
    public String messageId;
    @SerializedName("title")
    public String title;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("obj_id")
    public String objId;
    @SerializedName("message")
    public String message;
    @SerializedName("is_read")
    public String isRead;
    @SerializedName("is_detele")
    public String isDeleted;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("type")
    public String type;
}
