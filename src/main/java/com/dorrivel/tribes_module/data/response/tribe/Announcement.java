/*
 * Gson maps one announcement, as listed in tribe detail and home responses, onto string fields,
 * with times and status left as raw strings.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

// 公告
public class Announcement {
    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("title")
    public String title; // 公告标题
    @SerializedName("content")
    public String content; // 内容
    @SerializedName("title_img")
    public String titleImg;
    @SerializedName("create_time")
    public String createTime;
    /**
     * A link kept exactly as sent; nothing here checks its form.
     */
    @SerializedName("url")
    public String url;
    @SerializedName("last_updated_time")
    public String lastUpdatedTime;
    @SerializedName("status")
    public String status;
}
