/*
 * The single_announcement entry of TribeHomeData. It holds one announcement's ids, title, content,
 * title image, link, status, display value and times, and the tribe's name and logo. All fields
 * are Strings and stay null when their key is absent.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class SingleAnnouncement {

    @SerializedName("id")
    public String announcementId;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("title_img")
    public String titleImg;
    @SerializedName("url")
    public String url;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("status")
    public String status;
    @SerializedName("display")
    public String display;
    @SerializedName("last_updated_time")
    public String lastUpdatedTime;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("logo")
    public String logo;
}
