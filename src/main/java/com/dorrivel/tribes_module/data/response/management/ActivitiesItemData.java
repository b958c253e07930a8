/*
 * Gson target for one activity inside ActivitiesList, with its id and name, owning tribe,
 * schedule, images and a numeric status.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class ActivitiesItemData {

    @SerializedName("id")
    public String activityId;
    @SerializedName("name")
    public String activityName;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("content")
    public String content;
    /**
     * Start and end times stay as raw strings in whatever format the response uses, and nothing
     * here parses them.
     */
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("remark")
    public String remark;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("banner_img")
    public String bannerImg;
    /**
     * A primitive int, so a missing key reads as 0 and a non-numeric value fails parsing.
     */
    @SerializedName("status")
    public int status;
}
