/*
 * Gson response model for one feed entry with poster, company, text, topic and image fields;
 * images here is a single string rather than a list.
 */
package com.dorrivel.tribes_module.data.response.dynamic;

import com.google.gson.annotations.SerializedName;

public class TribeFeedItem {

    // 动弹id
    @SerializedName("id")
    public String id;
    // 族群logo
    @SerializedName("logo_avatar")
    public String logoAvatar;
    // 动弹内容
    @SerializedName("content")
    public String content;
    // 公司名
    @SerializedName("corporation_name")
    public String corporationName;
    // 创建时间
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("obj_id")
    public String objId;
    /**
     * An int, unlike the string fields, so a missing key reads as 0 and a non-numeric value makes
     * Gson fail to parse the entry.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("form_customer_id")
    public String formCustomerId;
    @SerializedName("mobile")
    public String mobile;
    // 用户客户名
    @SerializedName("member_name")
    public String memberName;

    // 用户真实名
    @SerializedName("real_name")
    public String realName;

    // 图片
    @SerializedName("images")
    public String images;
    // 话题内容
    @SerializedName("topic_content")
    public String topicContent;
    @SerializedName("simple_topic_content")
    public String simpleTopicContent;


}
