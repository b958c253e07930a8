/*
 * Wraps one activity record under the activity_info JSON key. Gson builds the nested static class,
 * whose fields are all strings, so times and status arrive unparsed and any absent key leaves
 * null.
 */
package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

public class ActivityInfoResponse {

    @SerializedName("activity_info")
    public ActivityInfo activityInfo;

    public static class ActivityInfo {
        @SerializedName("id")
        public String id;
        @SerializedName("tribe_id")
        public String tribeId;
        @SerializedName("name")
        public String name;
        @SerializedName("content")
        public String content;
        @SerializedName("status")
        public String status;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("end_time")
        public String endTime;
        @SerializedName("remark")
        public String remark;
        @SerializedName("created_at")
        public String createdAt;
        /**
         * The key is spelled update_at; the annotation must match the JSON spelling exactly or the
         * field stays null.
         */
        @SerializedName("update_at")
        public String updateAt;
        @SerializedName("register")
        public String register;
        @SerializedName("banner_img")
        public String bannerImg;
    }
}
