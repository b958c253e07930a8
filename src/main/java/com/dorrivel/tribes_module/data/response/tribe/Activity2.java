/*
 * Gson maps one activity summary, including its tribe's name and logo, onto string fields; times
 * stay unparsed strings and missing keys leave null.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

// 活动信息
public class Activity2 {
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
    @SerializedName("status")
    public String status;
    @SerializedName("start_time")
    public String startTime; // 开始时间
    @SerializedName("end_time")
    public String endTime; // 结束时间
    @SerializedName("remark")
    public String remark;
    /**
     * The key is spelled update_at and must match the JSON exactly for this field to fill.
     */
    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("tr_name")
    public String trName; // 部落名称
    @SerializedName("logo")
    public String logo; // 部落logo
}
