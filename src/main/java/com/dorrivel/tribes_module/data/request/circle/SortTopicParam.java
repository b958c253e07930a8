/*
 * Carries the three ids that Gson serializes for a topic reorder. The @SerializedName keys fix the
 * JSON names, so renaming the Java fields leaves the request unchanged.
 */
package com.dorrivel.tribes_module.data.request.circle;

import com.google.gson.annotations.SerializedName;

/**
 * Moves the topic fromId to the place of toId in the tribe's circle (Tribe/sort_topic).
 */
public class SortTopicParam {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("from_id")
    public String fromId;
    @SerializedName("to_id")
    public String toId;

    public SortTopicParam(String tribeId, String fromId, String toId) {
        this.tribeId = tribeId;
        this.fromId = fromId;
        this.toId = toId;
    }
}
