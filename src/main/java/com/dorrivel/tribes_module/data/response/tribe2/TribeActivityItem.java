/*
 * Gson response model for one activity: name, banner, text, owning tribe, start and end times,
 * status, remark and timestamps.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

public class TribeActivityItem {

    // 活动ID
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("banner_img")
    public String bannerImg;
    @SerializedName("content")
    public String content;
    @SerializedName("tribe_id")
    public String tribeId;
    /**
     * Start and end times stay raw strings; no date parsing is done here.
     */
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    /**
     * An int, unlike the other fields, so a missing key reads as 0 and a non-numeric value fails
     * parsing.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("remark")
    public String remark;
    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("logo")
    public String logo;

}
