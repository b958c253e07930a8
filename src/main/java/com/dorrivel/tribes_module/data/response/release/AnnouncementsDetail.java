/*
 * Gson model for an announcement detail response. One nested Detail object under the info key
 * holds the announcement's id, tribe, title, image, content, status and times as Strings.
 */
package com.dorrivel.tribes_module.data.response.release;

import com.google.gson.annotations.SerializedName;

public class AnnouncementsDetail {

    @SerializedName("info")
    public Detail info;

    public static class Detail {

        @SerializedName("id")
        public String announcementId;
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
        @SerializedName("status")
        public String status;
        @SerializedName("last_updated_time")
        public String lastUpdatedTime;
        /**
         * This key is camelCase, unlike the others here, and the annotation must match it exactly
         * for Gson to fill the field.
         */
        @SerializedName("sendeeId")
        public String sendeeId;
    }
}
