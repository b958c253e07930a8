/*
 * Gson maps one notification onto string fields; is_read and is_detele stay strings, so callers
 * compare them as text rather than as booleans.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title; //标题
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("obj_id")
    public String objId;
    @SerializedName("message")
    public String message; //内容
    @SerializedName("is_read")
    public String isRead;
    @SerializedName("is_detele")
    public String isDeleted;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("type")
    public String type;
}
