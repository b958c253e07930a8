/*
 * Gson model for an activity detail response. The outer object holds one nested Info under
 * activity_info, and Info carries the activity's fields, with every value, times included, read as
 * a String.
 */
package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

public class ActivitiesDetail {

    @SerializedName("activity_info")
    public Info activityInfo;

    public static class Info {

        @SerializedName("id")
        public String activityId;
        @SerializedName("name")
        public String activityName;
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
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("update_at")
        public String updateAt;
        @SerializedName("banner_img")
        public String bannerImg;
        /**
         * Kept as the String that arrives; no parsing is done here.
         */
        @SerializedName("register")
        public String register;
    }
}
