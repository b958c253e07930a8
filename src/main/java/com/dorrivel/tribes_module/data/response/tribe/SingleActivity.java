/*
 * The single_activity entry of TribeHomeData. It holds one activity's ids, name, content, banner,
 * time range, status, remark, timestamps, display and type values, and the tribe's name and logo
 * under tr_name and logo. Every field is a String, so nothing is parsed here.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class SingleActivity {

    @SerializedName("id")
    public String activityId;
    @SerializedName("name")
    public String name;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("content")
    public String content;
    @SerializedName("banner_img")
    public String bannerImg;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("status")
    public String status;
    @SerializedName("remark")
    public String remark;
    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("display")
    public String display;
    @SerializedName("type")
    public String type;
    @SerializedName("tr_name")
    public String trName;
    @SerializedName("logo")
    public String logo;
}
