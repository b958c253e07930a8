/*
 * Gson body for creating or editing a tribe activity. The constructor takes its values in the same
 * order as the JSON fields are declared.
 */
package com.dorrivel.tribes_module.data.request.release;

import com.google.gson.annotations.SerializedName;

/**
 * Part "p" of Tribe/save_activity; id is empty for a new activity.
 */
public class SaveActivitiesParams {
    @SerializedName("id")
    public String id;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    /**
     * Both times travel as strings exactly as given. Nothing here formats them or checks that the
     * start comes before the end.
     */
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;

    public SaveActivitiesParams(String id, String tribeId, String title, String content, String startTime, String endTime) {
        this.id = id;
        this.tribeId = tribeId;
        this.title = title;
        this.content = content;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
