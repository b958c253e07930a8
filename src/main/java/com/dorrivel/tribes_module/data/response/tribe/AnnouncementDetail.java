/*
 * Gson maps a single announcement with its tribe's name and logo and a display value. TribeHome
 * holds one of these under single_announcement, and every field here, times included, stays a
 * string.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class AnnouncementDetail {
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("status")
    public String status;
    @SerializedName("display")
    public String display;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("title_img")
    public String titleImg;
    @SerializedName("logo")
    public String logo;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("last_updated_time")
    public String lastUpdatedTime;
    @SerializedName("url")
    public String url;
}
