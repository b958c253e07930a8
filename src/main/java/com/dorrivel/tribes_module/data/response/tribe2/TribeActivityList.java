/*
 * Gson response wrapper whose activity_list array becomes a list of TribeActivityItem objects.
 */
package com.dorrivel.tribes_module.data.response.tribe2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TribeActivityList {
    @SerializedName("activity_list")
    public List<TribeActivityItem> activityList;
}
