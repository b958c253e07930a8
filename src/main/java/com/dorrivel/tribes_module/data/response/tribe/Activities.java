/*
 * Gson model of one activity in a list, with the tribe's name and logo carried alongside under
 * tr_name and logo. All fields are Strings, and no conversion of times or status happens here.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class Activities {

    @SerializedName("id")
    public String activityId;
    @SerializedName("name")
    public String name;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("content")
    public String content;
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
    @SerializedName("banner_img")
    public String bannerImg;
    @SerializedName("tr_name")
    public String trName;
    @SerializedName("logo")
    public String logo;
}
