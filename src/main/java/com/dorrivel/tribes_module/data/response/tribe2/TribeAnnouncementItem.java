/*
 * Gson response model for one announcement with title, title image, times and status.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

public class TribeAnnouncementItem {

    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("title")
    public String title;
    @SerializedName("title_img")
    public String titleImg;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("last_updated_time")
    public String lastUpdatedTime;
    /**
     * An int, so a missing status key reads as 0.
     */
    @SerializedName("status")
    public int status;


}
