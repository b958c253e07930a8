/*
 * Request body that identifies a topic within a tribe. The constructor fills both fields, and Gson
 * sends them as "tribe_id" and "topic_id".
 */
package com.dorrivel.tribes_module.data.request.circle;

import com.google.gson.annotations.SerializedName;

public class TribeTopicIds {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("topic_id")
    public String topicId;

    public TribeTopicIds(String tribeId, String topicId) {
        this.tribeId = tribeId;
        this.topicId = topicId;
    }
}
