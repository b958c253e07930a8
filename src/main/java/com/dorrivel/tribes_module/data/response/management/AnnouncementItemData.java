/*
 * Gson target for one announcement in AnnouncementList: title, image, owning tribe, status and its
 * times.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class AnnouncementItemData {

    @SerializedName("id")
    public String announcementId;
    @SerializedName("title")
    public String title;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("title_img")
    public String titleImg;
    /**
     * A primitive int, so a missing key reads as 0 and a non-numeric value fails parsing.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("last_updated_time")
    public String lastUpdatedTime;
}
