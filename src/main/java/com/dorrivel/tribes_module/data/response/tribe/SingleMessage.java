/*
 * The single_message entry of TribeHomeData: the Message fields plus a template id, a name and
 * logo, and the tribe's id and name. It repeats Message's keys rather than extending that class,
 * so a change to one class does not reach the other.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class SingleMessage {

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
    @SerializedName("template_id")
    public String templateId;
    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("tribe_name")
    public String tribeName;
}
