/*
 * Wraps one notice under the info JSON key; Gson fills the nested static class and keeps every
 * value, including times and status, as a raw string.
 */
package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

public class NoticeResponse {

    @SerializedName("info")
    public Notice info;

    public static class Notice {
        @SerializedName("id")
        public String id;
        @SerializedName("tribe_id")
        public String tribeId;
        @SerializedName("title")
        public String title;
        @SerializedName("title_img")
        public String titleImg;
        @SerializedName("content")
        public String content;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("last_updated_time")
        public String lastUpdatedTime;
        @SerializedName("status")
        public String status;
        /**
         * Unlike the other keys here this one is camelCase, so it is matched as sendeeId verbatim.
         */
        @SerializedName("sendeeId")
        public String sendeeId;
    }

}
