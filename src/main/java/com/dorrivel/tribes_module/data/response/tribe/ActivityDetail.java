/*
 * Gson maps an activity's full record, with its tribe's name and logo plus type and display
 * values, onto string fields. The order of the fields carries no meaning, since Gson matches each
 * one by its key.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class ActivityDetail {
    @SerializedName("logo")
    public String logo;
    @SerializedName("tr_name")
    public String trName;
    @SerializedName("type")
    public String type;
    @SerializedName("display")
    public String display;
    @SerializedName("created_at")
    public String createdAt;
    /**
     * The key is spelled update_at; it must match the JSON exactly or the field stays null.
     */
    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("remark")
    public String remark;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("status")
    public String status;
    @SerializedName("tribe_id")
    public String tribeId; // 部落ID
    @SerializedName("content")
    public String content;
    @SerializedName("banner_img")
    public String bannerImg;
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
}
