/*
 * Gson target for one entry in a message history. It holds the sender's name, avatar, mobile and
 * company, the message content and type, and the topic text it refers to. Each value is read by
 * its annotated key, so a missing key leaves null, or 0 for type.
 */
package com.dorrivel.tribes_module.data.response.circle;

import com.google.gson.annotations.SerializedName;

public class MessageHistoryInfo {

    @SerializedName("id")
    public String historyId;
    @SerializedName("content")
    public String content;
    @SerializedName("corporation_name")
    public String corporationName;
    /**
     * Held as one string, unlike the List<String> of images in TopicDetailsInfo, so a JSON array
     * under this key would not fit this field.
     */
    @SerializedName("images")
    public String images;
    /**
     * A primitive int, so a missing key reads as 0 and cannot be told apart from a sent 0.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("obj_id")
    public String objId;
    @SerializedName("logo_avatar")
    public String logoAvatar;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("form_customer_id")
    public String formCustomerId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("topic_content")
    public String topicContent;
    @SerializedName("simple_topic_content")
    public String simpleTopicContent;
}
