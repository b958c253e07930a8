/*
 * Wraps the JSON array under "activity_list", and the list is null when that key is absent.
 */
package com.dorrivel.tribes_module.data.response.management;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivitiesList {

    @SerializedName("activity_list")
    public List<ActivitiesItemData> activityList;
}
