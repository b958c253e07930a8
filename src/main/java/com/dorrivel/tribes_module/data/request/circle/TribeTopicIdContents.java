/*
 * Request body that Gson writes with the snake_case keys below. One class serves both the comment
 * call and the report call, so content is the comment text or the reason depending on the
 * endpoint.
 */
package com.dorrivel.tribes_module.data.request.circle;

import com.google.gson.annotations.SerializedName;

/**
 * A topic and a text: a comment (Tribe/add_topic_comment) or a report reason
 * (Tribe/add_topic_complaint).
 */
public class TribeTopicIdContents {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("topic_id")
    public String topicId;
    @SerializedName("content")
    public String content;

    public TribeTopicIdContents(String tribeId, String topicId, String content) {
        this.tribeId = tribeId;
        this.topicId = topicId;
        this.content = content;
    }
}
