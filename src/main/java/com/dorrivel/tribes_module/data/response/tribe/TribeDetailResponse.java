package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 部落详情
 */
public class TribeDetailResponse {
    /**
     * Fully qualified because TribeDetail2 lives in the tribe2 package and is not imported.
     */
    @SerializedName("tribe")
    public com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2 tribe;
    @SerializedName("announcement")
    public List<Announcement> announcements;
    @SerializedName("activities")
    public List<Activity2> activities;
}
